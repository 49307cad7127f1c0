package com.dorsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.dorsarex.activity.SplashActivity;
import com.dorsarex.entity.UserBean;
import com.dorsarex.fragment.HomeFragment;
import com.dorsarex.fragment.MyselfFragment;
import com.dorsarex.search.StandInData;
import com.dorsarex.service.LocationService;
import com.dorsarex.xutils.common.util.CacheManager;
import com.dorsarex.yinzldemo.FragmentTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The app starts: splash, automatic login, location, then the tab screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	/**
	 * Set inside startSplash's wait condition. It holds the intent the splash started most
	 * recently.
	 */
	private Intent next;

	private SplashActivity startSplash() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The assignment sits inside the condition because getNextStartedActivity removes the
		// intent it returns, so this keeps the first non-null one.
		TestSupport.await(() -> (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return splash;
	}

	@Test
	public void splashShowsTheVersionThenOpensTheGuideOnceAndTheTabsAfter() throws Exception {
		SplashActivity splash = startSplash();
		assertEquals("版本号1.0", ((TextView) splash.findViewById(R.id.text_version)).getText().toString());
		assertEquals("com.dorsarex.activity.WelComeActivity", next.getComponent().getClassName());
		// Waiting for the first splash to finish keeps it from acting after the flag below is
		// changed.
		TestSupport.await(splash::isFinishing);

		// With this flag set, the second splash goes to the tab screen instead of the guide.
		CacheManager.putBoolean("isFirstLoad", true);
		startSplash();
		assertEquals(FragmentTabActivity.class.getName(), next.getComponent().getClassName());
		FragmentTabActivity tabs = Robolectric.buildActivity(FragmentTabActivity.class, next).setup().get();
		assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("首页") instanceof HomeFragment);
	}

	@Test
	public void storedAccountLogsInAgainAndIsSaved() throws Exception {
		UserBean user = StandInData.user(standIn, "13800000001", 116.4, 39.9);
		CacheManager.putString("user", "13800000001");
		CacheManager.putString("userpassword", "secret");
		startSplash();
		TestSupport.await(() -> VehicleApp.getInstance().getDbHelper().findAll(UserBean.class).size() == 1);
		List<UserBean> saved = VehicleApp.getInstance().getDbHelper().findAll(UserBean.class);
		assertEquals(user.getId(), saved.get(0).getId());
		assertEquals(user.getId(), VehicleApp.getInstance().getUser().getId());
	}

	@Test
	public void tabTypeMeSelectsTheMeTab() {
		// Started without a "tab_type" extra, so the home tab must come up selected.
		ActivityController<FragmentTabActivity> controller = Robolectric.buildActivity(FragmentTabActivity.class).setup();
		FragmentTabActivity tabs = controller.get();
		assertTrue(tabs.findViewById(R.id.tab_home).isSelected());

		// newIntent delivers a second intent to the running activity through onNewIntent. Idling
		// the looper then runs the fragment transaction.
		controller.newIntent(new Intent(tabs, FragmentTabActivity.class).putExtra("tab_type", "我")
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tabs.findViewById(R.id.tab_me).isSelected());
		assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("我") instanceof MyselfFragment);
		assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("我").isVisible());
	}

	@Test
	public void locationServiceStoresTheLastFixForTheApp() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLongitude(116.4);
		fix.setLatitude(39.9);
		// The GPS provider is enabled and given a last known fix before the service starts.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
		// A delta of 0 means the stored coordinates must equal the fix exactly.
		assertEquals(116.4, VehicleApp.getInstance().getLocation().getLongitude(), 0);
		assertEquals(39.9, VehicleApp.getInstance().getLocation().getLatitude(), 0);
	}
}
