package com.dorsarex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.LoginActivity;
import com.dorsarex.activity.RegisterActivity;
import com.dorsarex.activity.RetrieveActivity;
import com.dorsarex.activity.SetSafeActivity;
import com.dorsarex.activity.SettingActivity;
import com.dorsarex.entity.UserBean;
import com.dorsarex.search.StandInData;
import com.dorsarex.xutils.common.util.CacheManager;
import com.umeng.message.PushAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register with an SMS code, retrieve and change the password, log out (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private static final String PHONE = "13900000001";

	@Rule
	public TestSupport standIn = new TestSupport();

	/**
	 * setup takes the activity through create, start and resume, so its views and listeners are
	 * live when this returns.
	 */
	public static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * performClick runs the listener at once, but any network reply still has to be awaited.
	 */
	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Waits until the newest toast has exactly this text. An older toast with the same text would
	 * also satisfy it.
	 */
	static void awaitToast(String text) throws Exception {
		TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Whether the stand-in lets PHONE log in with this password. */
	static boolean serverAccepts(String password) throws Exception {
		// The phone and password go into the query as they are. The result is true only when the
		// reply's message is "success".
		return "success".equals(StandInData.call("/app/vuser/loginChecked.do?login_name=" + PHONE + "&password=" + password).getString("message"));
	}

	/** A registered user (password "secret"), logged in on this device. */
	UserBean loggedIn() throws Exception {
		UserBean user = StandInData.user(standIn, PHONE, 116.4, 39.9);
		StandInData.logIn(user);
		// These are the cache keys the splash logs in with and that a password change updates.
		CacheManager.putString("user", PHONE);
		CacheManager.putString("userpassword", "secret");
		return user;
	}

	private RegisterActivity registerForm(String password, String confirm) throws Exception {
		RegisterActivity a = open(RegisterActivity.class);
		type(a, R.id.et_phone, PHONE);
		click(a, R.id.btn_code);
		TestSupport.await(() -> standIn.server.sentCode(PHONE) != null);
		TestSupport.await(() -> !a.findViewById(R.id.btn_code).isClickable());
		type(a, R.id.et_password, password);
		type(a, R.id.et_confrim, confirm);
		return a;
	}

	@Test
	public void registerWithTheCodeSentToThePhone() throws Exception {
		// With matching passwords and the real code, the screen must close, show the success toast
		// and leave the new password working on the server.
		RegisterActivity a = registerForm("secret1", "secret1");
		type(a, R.id.et_code, standIn.server.sentCode(PHONE));
		click(a, R.id.btn_register);
		TestSupport.await(a::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(true, serverAccepts("secret1"));
	}

	@Test
	public void registerRefusesAWrongCode() throws Exception {
		RegisterActivity a = registerForm("secret1", "secret1");
		// Sends the sent code plus one, wrapped to six digits, so it always differs from the real
		// code. For example "012345" becomes "012346" and "999999" becomes "000000".
		type(a, R.id.et_code, String.format("%06d", (Integer.parseInt(standIn.server.sentCode(PHONE)) + 1) % 1000000));
		click(a, R.id.btn_register);
		awaitToast("验证码错误");
		assertFalse(a.isFinishing());
		// A refused form creates no account, so the password is not accepted.
		assertFalse(serverAccepts("secret1"));
	}

	@Test
	public void registerRefusesPasswordsThatDiffer() throws Exception {
		RegisterActivity a = registerForm("secret1", "secret2");
		type(a, R.id.et_code, standIn.server.sentCode(PHONE));
		click(a, R.id.btn_register);
		awaitToast("密码与确认密码不一致");
		assertFalse(a.isFinishing());
		assertFalse(serverAccepts("secret1"));
	}

	@Test
	public void loginSavesTheUserAndSetsThePushAlias() throws Exception {
		String id = StandInData.user(standIn, PHONE, 0, 0).getId();
		LoginActivity a = open(LoginActivity.class);
		type(a, R.id.et_name, PHONE);
		type(a, R.id.et_pass, "secret");
		click(a, R.id.login_bt);
		TestSupport.await(a::isFinishing);
		assertEquals(id, VehicleApp.getInstance().getUser().getId());
		assertEquals(id, VehicleApp.getInstance().getDbHelper().findAll(UserBean.class).get(0).getId());
		assertEquals(PHONE, CacheManager.getString("user"));
		assertEquals("secret", CacheManager.getString("userpassword"));
		// The push alias of type "dorsarex" is set after the screen closes, so it is awaited and
		// must equal the user id.
		TestSupport.await(() -> id.equals(PushAgent.getInstance(a).getAlias("dorsarex")));
	}

	@Test
	public void loginWithAWrongPasswordShowsTheServerError() throws Exception {
		StandInData.user(standIn, PHONE, 0, 0);
		LoginActivity a = open(LoginActivity.class);
		type(a, R.id.et_name, PHONE);
		type(a, R.id.et_pass, "wrong12");
		click(a, R.id.login_bt);
		awaitToast("用户名或密码错误");
		assertFalse(a.isFinishing());
		// A failed login leaves no current user on the app.
		assertNull(VehicleApp.getInstance().getUser());
	}

	@Test
	public void retrieveSetsANewPasswordWithTheSmsCode() throws Exception {
		StandInData.user(standIn, PHONE, 0, 0);
		RetrieveActivity a = open(RetrieveActivity.class);
		type(a, R.id.phone_input, PHONE);
		click(a, R.id.get_code);
		TestSupport.await(() -> standIn.server.sentCode(PHONE) != null);
		type(a, R.id.code_input, standIn.server.sentCode(PHONE));
		type(a, R.id.password_input, "newpass1");
		type(a, R.id.confirm_input, "newpass1");
		click(a, R.id.retrieve);
		TestSupport.await(a::isFinishing);
		assertEquals(true, serverAccepts("newpass1"));
	}

	@Test
	public void changePasswordThenLogsInAgainWithIt() throws Exception {
		loggedIn();
		SetSafeActivity a = open(SetSafeActivity.class);
		type(a, R.id.setsafe_input_old_password, "secret");
		type(a, R.id.setsafe_input_new_password, "changed1");
		type(a, R.id.setsafe_input_comfirm_password, "changed1");
		// The save action here is the title bar's right button.
		click(a, R.id.titlebar_tv_right);
		TestSupport.await(a::isFinishing);
		assertEquals(true, serverAccepts("changed1"));
		// The cached password follows the change, so a later automatic login uses the new one. The
		// saved user row is kept.
		assertEquals("changed1", CacheManager.getString("userpassword"));
		assertEquals(PHONE, VehicleApp.getInstance().getDbHelper().findAll(UserBean.class).get(0).getPhone());
	}

	@Test
	public void changePasswordRefusesAWrongOldPassword() throws Exception {
		loggedIn();
		SetSafeActivity a = open(SetSafeActivity.class);
		type(a, R.id.setsafe_input_old_password, "wrong12");
		type(a, R.id.setsafe_input_new_password, "changed1");
		type(a, R.id.setsafe_input_comfirm_password, "changed1");
		click(a, R.id.titlebar_tv_right);
		awaitToast("原密码错误");
		assertFalse(a.isFinishing());
		// After a refused change the old password still logs in.
		assertEquals(true, serverAccepts("secret"));
	}

	@Test
	public void logoutClearsTheUserAndOpensLogin() throws Exception {
		String id = loggedIn().getId();
		SettingActivity a = open(SettingActivity.class);
		// The alias is added first so the test can see logout remove it.
		PushAgent.getInstance(a).addAlias(id, "dorsarex");
		click(a, R.id.text_exit);
		// Logout asks for confirmation, and item 0 of the dialog confirms.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Read without waiting: the login screen is started during the confirm click itself.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("exit", next.getStringExtra("login_type"));
		assertNull(VehicleApp.getInstance().getUser());
		assertEquals(0, VehicleApp.getInstance().getDbHelper().findAll(UserBean.class).size());
		// The cached password is cleared to an empty string, while the cached phone is not
		// checked.
		assertEquals("", CacheManager.getString("userpassword"));
		TestSupport.await(() -> PushAgent.getInstance(a).getAlias("dorsarex") == null);
	}
}
