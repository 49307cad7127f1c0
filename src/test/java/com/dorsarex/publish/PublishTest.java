/*
 * Robolectric tests for publishing: several pictures through FabuNewActivity, one through
 * FabuActivity, cancelling an upload, and joining a theme from the recommend feed. Pictures are
 * written as PNG files into the device's Pictures folder so the picker lists them. A requester
 * starts the picker for a result, pickAll runs the picker and feeds its result back, and the
 * requester then starts the publish screen, which publish drives until it hands over to the tabs.
 * Results are checked on the server through queryBizNewsPage and by fetching the stored file URLs
 * back.
 */
package com.dorsarex.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.ActiveActivity;
import com.dorsarex.activity.FabuActivity;
import com.dorsarex.activity.FabuNewActivity;
import com.dorsarex.activity.PhotoViewerActivity;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.me.nereo.multi_image_selector.MultiImageSelectorActivity;
import com.dorsarex.search.StandInData;
import com.dorsarex.view.xlistview.XListView;
import com.dorsarex.yinzldemo.FragmentTabActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

/** Publishing photos (several, or one on the older screen), cancelling an upload, and the theme page. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

	/**
	 * Provides the server; createTheme in the theme test is called on it.
	 */
	@Rule
	public TestSupport standIn = new TestSupport();

	/**
	 * Sets a logged-in user before any screen starts, since posts are saved under that user's id.
	 */
	@Before
	public void signIn() throws Exception {
		VehicleApp.getInstance().setUser(StandInData.user(standIn, "13900000009", 116.4, 39.9));
	}

	/** A picture in the device's Pictures folder, where the selector finds it. */
	private static File picture(String name, int rgb) throws Exception {
		// mkdirs makes the folder if it is missing; its return value is ignored, since it is false
		// when the folder already exists.
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// Only pixel (0, 0) is given the colour, which is enough to make files written with
		// different colours differ in bytes.
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, rgb);
		File file = new File(dir, name);
		ImageIO.write(image, "png", file);
		return file;
	}

	/** Taps like a user: the app drops taps closer than half a second together. */
	private static void tap(View view) throws Exception {
		// 600 ms is longer than the half second in which the app drops a second tap.
		Thread.sleep(600);
		view.performClick();
	}

	/**
	 * Reads the first page of up to 20 posts; filter is appended to the query, such as
	 * "&activity_theme=" and an id, and an empty filter lists all posts.
	 */
	private static JSONArray posts(String filter) throws Exception {
		return StandInData.call("/app/bizNews/queryBizNewsPage.do?rows=20&page=1" + filter).getJSONArray("rows");
	}

	/**
	 * Downloads exactly what the server serves at the URL it stored, so it can be compared with
	 * the local file.
	 */
	private static byte[] served(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	private static boolean shows(ListAdapter rows, String content) {
		// A null adapter yields false, so this can be polled before a feed has its adapter.
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			if (rows.getItem(i) instanceof HomeDataDetailBean && content.equals(((HomeDataDetailBean) rows.getItem(i)).getNews_content())) {
				return true;
			}
		}
		return false;
	}

	/** Types the text and publishes; waits until the screen hands over to the tabs. */
	private static void publish(Activity screen, String text) throws Exception {
		((EditText) screen.findViewById(R.id.et_content)).setText(text);
		tap(screen.findViewById(R.id.btn_txt));
		// The screen finishes only after the upload is done, so waiting for isFinishing also waits
		// for the post to be saved.
		TestSupport.await(() -> screen.isFinishing());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(FragmentTabActivity.class.getName(), next.getComponent().getClassName());
		// The handover must open the tabs with this fixed tab_type value.
		assertEquals("我", next.getStringExtra("tab_type"));
	}

	/** Runs the picker from its request, ticks every picture and hands the result back. */
	private static void pickAll(Activity requester, ShadowActivity.IntentForResult request) throws Exception {
		// The picker is built from the very intent the requester asked for a result with, so it
		// gets the requester's extras.
		MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, request.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.grid);
		// Cell 0 is left alone; the loop clicks cells 1 through count - 1.
		for (int i = 1; i < grid.getAdapter().getCount(); i++) {
			grid.performItemClick(null, i, i);
		}
		picker.findViewById(R.id.commit).performClick();
		// Delivers RESULT_OK and the picker's result intent to the requester, as the system would
		// after the picker closes.
		shadowOf(requester).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}

	@Test
	public void twoPicturesPickedFromTheTabBarArePublishedAsOnePost() throws Exception {
		// Red and blue make the two files differ, so the byte sets below can tell them apart.
		File first = picture("first.png", 0xff0000), second = picture("second.png", 0x0000ff);
		FragmentTabActivity tabs = Robolectric.buildActivity(FragmentTabActivity.class).setup().get();
		tabs.findViewById(R.id.tab_publish).performClick();
		pickAll(tabs, shadowOf(tabs).getNextStartedActivityForResult());
		// After the picker's result, the tabs start FabuNewActivity; the test builds that screen
		// from the recorded intent.
		FabuNewActivity screen = Robolectric.buildActivity(FabuNewActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
		assertEquals(3, ((GridView) screen.findViewById(R.id.gv_pic)).getAdapter().getCount());// two pictures and the add cell

		publish(screen, "two");
		JSONObject post = posts("").getJSONObject(0);
		assertEquals("two", post.getString("news_content"));
		String[] urls = post.getString("file_urls").split(",");
		// Arrays.toString turns each file's bytes into a string that compares by value, so the
		// sets match regardless of upload order.
		HashSet<String> sent = new HashSet<String>(), kept = new HashSet<String>();
		for (File f : new File[] { first, second }) {
			sent.add(Arrays.toString(Files.readAllBytes(f.toPath())));
		}
		for (String url : urls) {
			assertTrue(url, url.startsWith("http://cdn.example/android/123/"));
			kept.add(Arrays.toString(served(url)));
		}
		// Two URLs in the comma-separated file_urls, one per picture, each serving one of the sent
		// files.
		assertEquals(2, urls.length);
		assertEquals(sent, kept);

		// A newly built tab screen must show the post in its recommend feed.
		ListView feed = (ListView) Robolectric.buildActivity(FragmentTabActivity.class).setup().get().findViewById(R.id.recommend_list_view);
		TestSupport.await(() -> shows(feed.getAdapter(), "two"));
	}

	@Test
	public void onePictureIsShownFullSizeAndPublished() throws Exception {
		File only = picture("only.png", 0x00ff00);
		// FabuActivity takes the one picture as a path under "filePath".
		Intent start = new Intent(RuntimeEnvironment.getApplication(), FabuActivity.class).putExtra("filePath", only.getPath());
		FabuActivity screen = Robolectric.buildActivity(FabuActivity.class, start).setup().get();
		screen.findViewById(R.id.iv_pic).performClick();
		Intent full = shadowOf(screen).getNextStartedActivity();
		assertEquals(PhotoViewerActivity.class.getName(), full.getComponent().getClassName());
		// Tapping the preview opens the photo viewer with the path as a one-element "fileUrl"
		// array.
		assertArrayEquals(new String[] { only.getPath() }, full.getStringArrayExtra("fileUrl"));

		publish(screen, "one");
		JSONObject post = posts("").getJSONObject(0);
		assertEquals("one", post.getString("news_content"));
		// A one-picture post keeps its upload in file_url, under a different host prefix from the
		// multi-picture case.
		assertTrue(post.getString("file_url").startsWith("http://media.example/android/123/"));
		assertArrayEquals(Files.readAllBytes(only.toPath()), served(post.getString("file_url")));
	}

	@Test
	public void cancellingTheProgressStopsTheUpload() throws Exception {
		File only = picture("only.png", 0x00ff00);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), FabuActivity.class).putExtra("filePath", only.getPath());
		FabuActivity screen = Robolectric.buildActivity(FabuActivity.class, start).setup().get();
		tap(screen.findViewById(R.id.btn_txt));
		// Cancelling the progress dialog that the publish tap opened must stop the upload: the
		// expected toast shows, the dialog is cleared and no post is stored.
		ProgressDialogUtils.getDialog().cancel();
		TestSupport.await(() -> "取消上传".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, ProgressDialogUtils.getDialog());
		assertEquals(0, posts("").size());
	}

	@Test
	public void themeCardInRecommendOpensThePageThatListsAndPublishesIntoTheTheme() throws Exception {
		// createTheme returns the new theme's id, which names the theme in posts and in the page's
		// "activeID".
		String me = VehicleApp.getInstance().getUser().getId(), spring = standIn.server.createTheme("spring", "http://media.example/cover.jpg");
		// Saves two posts in the theme, each with content "in" followed by the id, and one post
		// with no theme.
		for (String theme : new String[] { spring, spring, "" }) {
			StandInData.call("/app/bizNews/saveBizNews.do?user_id=" + me + "&file_url=http://media.example/a.jpg&news_content=in"
					+ theme + "&activity_theme=" + theme);
		}
		FragmentTabActivity tabs = Robolectric.buildActivity(FragmentTabActivity.class).setup().get();
		XListView feed = (XListView) tabs.findViewById(R.id.recommend_list_view);
		TestSupport.await(() -> feed.getAdapter().getCount() > 1);
		// Row 1 of the recommend feed holds the theme card as its first child.
		View card = ((ViewGroup) feed.getAdapter().getView(1, null, feed)).getChildAt(0);
		assertEquals("spring", ((TextView) card.findViewById(R.id.itemproductText)).getText().toString());
		card.performClick();
		ActiveActivity page = Robolectric.buildActivity(ActiveActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
		assertEquals("spring", ((TextView) page.findViewById(R.id.titlebar_tv)).getText().toString());
		ListAdapter rows = ((PullToRefreshListView) page.findViewById(R.id.pxlv_active)).getRefreshableView().getAdapter();
		// The theme page must list only the two themed posts, not the one without a theme.
		TestSupport.await(() -> rows.getCount() == 2);
		assertEquals("in" + spring, ((HomeDataDetailBean) rows.getItem(1)).getNews_content());

		picture("joined.png", 0xffff00);
		// active_img opens the picker, and after its result the theme page starts FabuNewActivity
		// with the theme id under "activeID".
		tap(page.findViewById(R.id.active_img));
		pickAll(page, shadowOf(page).getNextStartedActivityForResult());
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(spring, next.getStringExtra("activeID"));
		publish(Robolectric.buildActivity(FabuNewActivity.class, next).setup().get(), "joined");
		// Three themed posts on the server: the two seeded ones plus the one just published.
		assertEquals(3, posts("&activity_theme=" + spring).size());
		((PullToRefreshListView) page.findViewById(R.id.pxlv_active)).setRefreshing();
		TestSupport.await(() -> shows(rows, "joined"));
	}
}
