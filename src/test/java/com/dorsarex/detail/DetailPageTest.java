package com.dorsarex.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.activity.PhotoDetailActivity;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.search.StandInData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import de.greenrobot.event.EventBus;

import uk.co.senab.photoview.PhotoView;

/** DetailPageActivity against the server stand-in: the viewer is logged in, the post is the author's. */
@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	private UserBean author;
	private UserBean viewer;
	/**
	 * The id of the only post, taken from the viewer's feed.
	 */
	private String postId;
	private DetailPageActivity page;
	private ListView comments;

	@Before
	public void setUp() throws Exception {
		author = StandInData.user(standIn, "13800000031", 116.4, 39.9);
		viewer = StandInData.user(standIn, "13800000032", 116.4, 39.9);
		// The three photo URLs are joined with commas, and the post text is URL-encoded.
		StandInData.call("/app/bizNews/saveBizNews.do?user_id=" + author.getId() + "&file_urls=http://media.example/1.jpg,"
				+ "http://media.example/2.jpg,http://media.example/3.jpg&news_content=" + URLEncoder.encode("three photos", "UTF-8"));
		postId = news().getString("id");
		// The viewer is set on the app directly, without a login call.
		VehicleApp.getInstance().setUser(viewer);
	}

	/** The post as the viewer's feed has it. */
	private JSONObject news() throws Exception {
		// rows=1 and page=1 return only the newest post, which is the one seeded here.
		return StandInData.call("/app/bizNews/queryBizNewsPage.do?rows=1&page=1&user_id=" + viewer.getId())
				.getJSONArray("rows").getJSONObject(0);
	}

	private JSONObject comment(int i) throws Exception {
		// Reads comment i from the first page of ten. curUserID is the viewer, so fields such as
		// is_praise are the viewer's.
		return StandInData.call("/app/bizComment/queryBizCommentPage.do?rows=10&page=1&nid=" + postId + "&curUserID="
				+ viewer.getId()).getJSONArray("rows").getJSONObject(i);
	}

	private void comment(UserBean user, String text) throws Exception {
		// The text goes into the query unencoded, so callers pass words that need no encoding.
		StandInData.call("/app/bizComment/saveBizComment.do?user_id=" + user.getId() + "&nid=" + postId + "&comment_content=" + text);
	}

	private void open(int commentCount) throws Exception {
		Intent intent = new Intent(VehicleApp.getInstance(), DetailPageActivity.class)
				.putExtra("homeBean", news().toJavaObject(HomeDataDetailBean.class));
		page = Robolectric.buildActivity(DetailPageActivity.class, intent).setup().get();
		comments = ((PullToRefreshListView) page.findViewById(R.id.xlistview)).getRefreshableView();
		// The item count is two plus the comments. For example, open(2) waits for 4 items.
		TestSupport.await(() -> comments.getAdapter().getCount() == 2 + commentCount);
	}

	private ReviewDataDetailBean row(int i) {
		// row(0) is adapter item 2, the first comment.
		return (ReviewDataDetailBean) comments.getAdapter().getItem(2 + i);
	}

	private View rowView(int i) {
		// Builds a fresh row view on each call, with no convertView, so taps reach a newly bound
		// row.
		return comments.getAdapter().getView(2 + i, null, comments);
	}

	private String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Taps wait out ShareHelper's rapid-click guard. */
	private static void click(View v) throws Exception {
		Thread.sleep(600);
		v.performClick();
	}

	@Test
	public void sentCommentIsListedWithTheServersId() throws Exception {
		open(0);
		((EditText) page.findViewById(R.id.comment_input)).setText("nice light");
		click(page.findViewById(R.id.send_btn));
		// One sent comment takes the list from 2 items to 3.
		TestSupport.await(() -> comments.getAdapter().getCount() == 3);
		assertEquals("nice light", row(0).getComment_content());
		// The row's id must be the one the server gave the comment, not a value made up on the
		// device.
		assertEquals(comment(0).getInteger("id"), row(0).getId());
	}

	@Test
	public void praiseAndUndoThePostAndPraiseAComment() throws Exception {
		comment(author, "thanks");
		open(1);
		click(page.findViewById(R.id.praise_btn));
		// Both the count shown on screen and the server's count must reach 1.
		TestSupport.await(() -> "1".equals(text(R.id.praise_num)));
		TestSupport.await(() -> "1".equals(news().getString("praise_count")));
		assertEquals(R.drawable.icon_praise,
				shadowOf(((ImageView) page.findViewById(R.id.praise_btn)).getDrawable()).getCreatedFromResId());
		// A second tap undoes the praise, and both counts return to 0.
		click(page.findViewById(R.id.praise_btn));
		TestSupport.await(() -> "0".equals(text(R.id.praise_num)));
		TestSupport.await(() -> "0".equals(news().getString("praise_count")));

		// Praising a comment goes through the container in a freshly built row.
		click(rowView(0).findViewById(R.id.praise_num_container));
		TestSupport.await(() -> "1".equals(row(0).getPraise_count()));
		assertEquals("1", comment(0).getString("is_praise"));
	}

	@Test
	public void deleteOwnCommentAndReportAnothers() throws Exception {
		comment(author, "first");
		comment(viewer, "mine");
		open(2);
		// Row 0 is the viewer's own comment, so its sheet asks to delete it. Once deleted, the
		// server's first comment is the author's "first".
		click(rowView(0).findViewById(R.id.report_container));
		AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认删除此评论？", shadowOf(sheet).getTitle().toString());
		shadowOf(sheet).clickOnItem(0);
		TestSupport.await(() -> "1".equals(row(0).getIs_delete()));
		assertEquals("first", comment(0).getString("comment_content"));

		// Row 1 is the author's comment, so its sheet asks to report it instead.
		click(rowView(1).findViewById(R.id.report_container));
		sheet = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认举报此评论？", shadowOf(sheet).getTitle().toString());
		shadowOf(sheet).clickOnItem(0);
		TestSupport.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the delete, comment(0) is the author's comment, so this reads the server record of
		// the one just reported.
		assertEquals("2", comment(0).getString("state"));
	}

	@Test
	public void followTheAuthor() throws Exception {
		open(0);
		click(page.findViewById(R.id.follow_iv));
		ImageView follow = (ImageView) page.findViewById(R.id.follow_iv);
		// The followed icon appears once the page has handled the server's reply.
		TestSupport.await(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.icon_getitback_followed);
		assertEquals("1", news().getString("is_attention"));
	}

	@Test
	public void shareHandsTheTextAndPhotoToTheChooser() throws Exception {
		open(0);
		click(page.findViewById(R.id.share_btn));
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the post text, a space and the first photo's URL.
		assertEquals("three photos http://media.example/1.jpg", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void photoPagerOpensAtTheTappedPhotoAndATapClosesIt() throws Exception {
		open(0);
		ViewPager images = (ViewPager) page.findViewById(R.id.iv_multiple_img);
		// Waits until the pager has built more than one page, so child 1 exists to be tapped.
		TestSupport.await(() -> images.getChildCount() > 1);
		click(images.getChildAt(1));
		Intent photos = shadowOf(page).getNextStartedActivity();
		// The "ID" extra carries the tapped index, 1 for the second photo.
		assertEquals(1, photos.getIntExtra("ID", 0));

		PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, photos).setup().get();
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.photoViewPager);
		assertEquals(1, pager.getCurrentItem());
		// The title shows the index plus one over the photo count: index 1 of 3 reads "2/3".
		assertEquals("2/3", ((TextView) viewer.findViewById(R.id.titlebar_tv)).getText().toString());
		TestSupport.await(() -> pager.getChildCount() > 0);
		PhotoView photo = (PhotoView) pager.getChildAt(0);
		// Tapping a photo calls its view-tap listener, which must close the viewer.
		photo.getOnViewTapListener().onViewTap(photo, 0, 0);
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void closedPageLeavesTheBus() throws Exception {
		Intent intent = new Intent(VehicleApp.getInstance(), DetailPageActivity.class)
				.putExtra("homeBean", news().toJavaObject(HomeDataDetailBean.class));
		ActivityController<DetailPageActivity> detail = Robolectric.buildActivity(DetailPageActivity.class, intent).setup();
		// The page registers with the default bus during setup and must leave it by destroy.
		// TestSupport gives each test a new bus, so earlier pages do not count.
		assertTrue(EventBus.getDefault().isRegistered(detail.get()));
		detail.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(detail.get()));
	}
}
