/*
 * Robolectric tests for NearbyPeopleActivity, which lists other users by their distance from the
 * app's current place and lets the viewer follow one from a row. Each test registers users at
 * fixed coordinates, sets the viewer on VehicleApp and saves a LocationBean with the viewer's
 * place in the app's database before the screen starts. The second test checks that the screen
 * joins the default EventBus on setup and leaves it on destroy.
 */
package com.dorsarex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.NearbyPeopleActivity;
import com.dorsarex.entity.LocationBean;
import com.dorsarex.entity.NearbyPeopleBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

/** Nearby people: other users by distance from where they logged in; follow from a row. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	@Test
	public void listsUsersNearestFirstAndFollows() throws Exception {
		// All three share latitude 39.90; the others are 0.01 and 0.20 degrees of longitude east
		// of me.
		UserBean me = StandInData.user(standIn, "13800000021", 116.40, 39.90);
		StandInData.user(standIn, "13800000022", 116.60, 39.90);
		StandInData.user(standIn, "13800000023", 116.41, 39.90);
		VehicleApp app = VehicleApp.getInstance();
		app.setUser(me);
		LocationBean here = new LocationBean();
		here.setLongitude(116.40);
		here.setLatitude(39.90);
		// Saved before the activity is built, so the place is there when the screen starts
		// loading.
		app.getDbHelper().save(here);

		NearbyPeopleActivity activity = Robolectric.buildActivity(NearbyPeopleActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list)).getRefreshableView();
		ListAdapter people = list.getAdapter();
		TestSupport.await(() -> people.getCount() > 0);
		// Only the two other users are listed; the viewer is not.
		assertEquals(2, people.getCount());
		NearbyPeopleBean near = (NearbyPeopleBean) people.getItem(0);
		assertEquals("13800000023", near.getName());
		// 0.01 degrees of longitude at latitude 39.9 is about 0.85 km, so it shows in metres,
		// while 0.20 degrees (about 17 km) shows in km.
		assertEquals("853m", near.getDistance());
		assertTrue(((NearbyPeopleBean) people.getItem(1)).getDistance().endsWith("km"));

		people.getView(0, null, list).findViewById(R.id.nearByAttentionBtn).performClick();
		// The wait is on the same bean the adapter holds, so the follow must update that row's
		// item in place.
		TestSupport.await(() -> near.getIs_attention() == 1);
	}

	@Test
	public void closedScreenLeavesTheBus() throws Exception {
		VehicleApp app = VehicleApp.getInstance();
		app.setUser(StandInData.user(standIn, "13800000024", 116.40, 39.90));
		LocationBean here = new LocationBean();
		here.setLongitude(116.40);
		here.setLatitude(39.90);
		app.getDbHelper().save(here);
		ActivityController<NearbyPeopleActivity> screen = Robolectric.buildActivity(NearbyPeopleActivity.class).setup();
		assertTrue(EventBus.getDefault().isRegistered(screen.get()));
		screen.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(screen.get()));
	}
}
