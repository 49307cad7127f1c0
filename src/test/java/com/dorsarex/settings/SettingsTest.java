package com.dorsarex.settings;

import static com.dorsarex.account.AccountTest.click;
import static com.dorsarex.account.AccountTest.open;
import static com.dorsarex.account.AccountTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.AboutActivity;
import com.dorsarex.activity.PersonalSettingActivity;
import com.dorsarex.activity.PubWebViewActivity;
import com.dorsarex.activity.SearchActivity;
import com.dorsarex.activity.SetFeedBackActivity;
import com.dorsarex.activity.SettingActivity;
import com.dorsarex.activity.UpdateNicknameActivity;
import com.dorsarex.activity.UpdateSexActivity;
import com.dorsarex.activity.UpdateSignActivity;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.UserBean;
import com.dorsarex.search.StandInData;
import com.dorsarex.yinzldemo.FragmentTabActivity;
import com.umeng.fb.FeedbackAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import de.greenrobot.event.EventBus;

/** Settings (cache, update, feedback, about, web page) and personal settings (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static final String AGREEMENT = "http://app.example/agreement/agreement.html";

	@Rule
	public TestSupport standIn = new TestSupport();

	private UserBean user;

	@Before
	public void logIn() throws Exception {
		user = StandInData.user(standIn, "13900000002", 116.4, 39.9);
		StandInData.logIn(user);
	}

	/** The me tab's page (MyselfFragment), open while the profile is edited. */
	private static View meTab() {
		// The "我" extra picks the fragment with that tag.
		FragmentTabActivity tabs = Robolectric.buildActivity(FragmentTabActivity.class, new Intent().putExtra("tab_type", "我")).setup().get();
		return tabs.getSupportFragmentManager().findFragmentByTag("我").getView();
	}

	private static void awaitShown(View page, int id, String text) throws Exception {
		TestSupport.await(() -> text.equals(((TextView) page.findViewById(id)).getText().toString()));
	}

	private UserBean localUser() {
		// logIn saves exactly one user, so the first stored user is the signed-in one.
		return VehicleApp.getInstance().getDbHelper().findAll(UserBean.class).get(0);
	}

	@Test
	public void clearCacheEmptiesTheFolder() throws Exception {
		File cached = new File(CacheUtils.getInstance().getCachePath(), "a.jpg");
		cached.getParentFile().mkdirs();
		Files.write(cached.toPath(), new byte[4096]);
		SettingActivity a = open(SettingActivity.class);
		TextView size = (TextView) a.findViewById(R.id.text_cache_size);
		// The expected text comes from formatSize itself, so the test keeps no text of its own.
		assertEquals(CacheUtils.formatSize(4096), size.getText().toString());

		click(a, R.id.text_clear);
		// Item 0 confirms clearing.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The folder stays but holds nothing.
		assertEquals(0, new File(CacheUtils.getInstance().getCachePath()).list().length);
		assertEquals(CacheUtils.formatSize(0), size.getText().toString());
	}

	@Test
	public void checkUpdateSaysNewestUntilANewerVersionIsPublished() throws Exception {
		SettingActivity a = open(SettingActivity.class);
		click(a, R.id.text_checkupdate);
		TestSupport.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		// Reset so the null check below shows that no toast followed.
		ShadowToast.reset();
		// Once version 2 is on the server, the check shows a dialog with its name instead of a
		// toast.
		standIn.server.publishVersion(2, "1.1");
		click(a, R.id.text_checkupdate);
		// Waits until the progress dialog is replaced by the result dialog.
		TestSupport.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, ProgressDialogUtils.getDialog());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackReachesTheServerWithTheContact() throws Exception {
		SetFeedBackActivity a = open(SetFeedBackActivity.class);
		click(a, R.id.top_setting);
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		// An empty message sends nothing.
		assertTrue(new FeedbackAgent(a).getDefaultConversation().getReplies().isEmpty());

		type(a, R.id.content_input, "图片加载太慢");
		type(a, R.id.contact_input, "13900000009");
		click(a, R.id.top_setting);
		TestSupport.await(a::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		// Two records arrive at the server: the reply and the contact.
		TestSupport.await(() -> standIn.server.feedback().size() == 2);
		assertTrue(standIn.server.feedback().contains("feedback/replies {\"replies\":[\"图片加载太慢\"]}"));
		assertTrue(standIn.server.feedback().contains("feedback/user_info {\"contact\":{\"phone\":\"13900000009\"}}"));
	}

	@Test
	public void feedbackNotTakenAsksToTryAgain() throws Exception {
		SetFeedBackActivity a = open(SetFeedBackActivity.class);
		// With the server stopped the send fails, and the screen must stay open for another try.
		standIn.server.stop();
		type(a, R.id.content_input, "图片加载太慢");
		click(a, R.id.top_setting);
		TestSupport.await(() -> "发送失败,再试一次".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
	}

	@Test
	public void aboutOpensTheAgreementPage() throws Exception {
		AboutActivity about = open(AboutActivity.class);
		assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("版本号"));
		click(about, R.id.tv_xieyi);
		Intent page = shadowOf(about).getNextStartedActivity();
		assertEquals(PubWebViewActivity.class.getName(), page.getComponent().getClassName());

		PubWebViewActivity a = Robolectric.buildActivity(PubWebViewActivity.class, page).setup().get();
		assertEquals("用户服务协议", ((TextView) a.findViewById(R.id.titlebar_tv)).getText().toString());
		WebView web = (WebView) a.findViewById(R.id.wv);
		assertEquals(AGREEMENT, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void webPageGoesBackThroughItsHistoryAndSearchesFromTheTitleBar() throws Exception {
		Intent page = new Intent().putExtra("webtitle", "用户服务协议").putExtra("weburl", AGREEMENT);
		PubWebViewActivity a = Robolectric.buildActivity(PubWebViewActivity.class, page).setup().get();
		WebView web = (WebView) a.findViewById(R.id.wv);
		// A link followed inside the page loads in the same web view.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/agreement/more.html");
		assertEquals("http://app.example/agreement/more.html", shadowOf(web).getLastLoadedUrl());
		// History is filled so the view can go back. The first back goes back a page and only the
		// second closes.
		shadowOf(web).pushEntryToHistory(AGREEMENT);// the pages the web view has shown
		shadowOf(web).pushEntryToHistory("http://app.example/agreement/more.html");
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());

		click(a, R.id.titlebar_search_box);
		assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void avatarUploadChangesThePictureAtTheServer() throws Exception {
		PersonalSettingActivity a = open(PersonalSettingActivity.class);
		click(a, R.id.setAvatarView);
		// Item 1 picks from the gallery.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		byte[] picture = { 1, 2, 3, 4, 5, 6, 7, 8 };
		// The crop result is read from temp.jpg in the cache path, so the file must be there
		// before the result arrives.
		Files.write(new File(CacheUtils.getInstance().getPath(), "temp.jpg").toPath(), picture);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("outputFormat", "JPG"));

		// The upload runs in the background; the local copy changes when it is done.
		TestSupport.await(() -> !localUser().getPic_url().isEmpty());
		String url = StandInData.profile(user).getString("pic_url");
		assertTrue(url.startsWith("http://files.example/android/"));
		// Server, database and app user must all hold the same URL.
		assertEquals(url, localUser().getPic_url());
		assertEquals(url, VehicleApp.getInstance().getUser().getPic_url());
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(picture, in.readAllBytes());
		}
	}

	@Test
	public void nicknameChangesAtTheServerAndOnTheMeTab() throws Exception {
		// The me tab is opened first so it is alive when the change arrives.
		View me = meTab();
		UpdateNicknameActivity a = open(UpdateNicknameActivity.class);
		// An empty nickname is refused with a toast and nothing is sent.
		type(a, R.id.nick_text_input, "");
		click(a, R.id.titlebar_button_right);
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

		type(a, R.id.nick_text_input, "湖边骑车");
		click(a, R.id.titlebar_button_right);
		TestSupport.await(a::isFinishing);
		assertEquals("湖边骑车", StandInData.profile(user).getString("name"));
		assertEquals("湖边骑车", localUser().getName());
		awaitShown(me, R.id.tv_login_title, "湖边骑车");
	}

	@Test
	public void closedPersonalSettingsLeaveTheEventBus() {
		ActivityController<PersonalSettingActivity> settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup();
		assertTrue(EventBus.getDefault().isRegistered(settings.get()));
		settings.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(settings.get()));
	}

	@Test
	public void sexChangesAtTheServerAndOnThePersonalSettings() throws Exception {
		View settings = open(PersonalSettingActivity.class).getWindow().getDecorView();
		// A newly registered user starts with this value.
		assertEquals("女", ((TextView) settings.findViewById(R.id.sexTV)).getText().toString());
		UpdateSexActivity a = open(UpdateSexActivity.class);
		click(a, R.id.btn_man);
		click(a, R.id.titlebar_button_right);
		TestSupport.await(a::isFinishing);
		// The man button stores 1.
		assertEquals(1, StandInData.profile(user).getIntValue("sex"));
		assertEquals(1, localUser().getSex());
		awaitShown(settings, R.id.sexTV, "男");
	}

	@Test
	public void signatureChangesAtTheServerAndOnTheMeTab() throws Exception {
		View me = meTab();
		UpdateSignActivity a = open(UpdateSignActivity.class);
		type(a, R.id.sign_text_input, "天天拍照");
		// Four characters typed leave the counter at 14.
		assertEquals("14", ((TextView) a.findViewById(R.id.sign_text_count)).getText().toString());
		click(a, R.id.titlebar_button_right);
		TestSupport.await(a::isFinishing);
		assertEquals("天天拍照", StandInData.profile(user).getString("label"));
		assertEquals("天天拍照", localUser().getLabel());
		awaitShown(me, R.id.tv_profile_tag, "天天拍照");
	}
}
