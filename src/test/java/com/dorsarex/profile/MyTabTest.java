package com.dorsarex.profile;

import static com.dorsarex.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.LoginActivity;
import com.dorsarex.entity.UserBean;
import com.dorsarex.entity.WorkBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.search.StandInData;
import com.dorsarex.yinzldemo.FragmentTabActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The "me" tab (MyselfFragment in FragmentTabActivity2): one's own works and the login it asks for. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	private static Fragment meTab() {
		FragmentTabActivity2 tabs = Robolectric.buildActivity(FragmentTabActivity2.class,
				new Intent().putExtra("tab_type", "我")).setup().get();
		return tabs.getSupportFragmentManager().findFragmentByTag("我");
	}

	@Test
	public void deletingOwnWorkRemovesIt() throws Exception {
		UserBean me = StandInData.user(standIn, "13800000011", 116.4, 39.9);
		final String kept = StandInData.post(me, "kept");
		String gone = StandInData.post(me, "gone");
		StandInData.logIn(me);
		final PullToRefreshListView list = (PullToRefreshListView) meTab().getView().findViewById(R.id.fgv_mine);
		await(() -> StandInData.rows(list, WorkBean.class).size() == 2);
		WorkBean newest = StandInData.rows(list, WorkBean.class).get(0);
		assertEquals(gone, newest.getId());

		ListView rows = (ListView) list.getRefreshableView();
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.work_delete).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		await(() -> StandInData.rows(list, WorkBean.class).size() == 1);
		assertEquals(kept, StandInData.rows(list, WorkBean.class).get(0).getId());
	}

	@Test
	public void afterLoginTheTabShowsTheLoggedInUser() throws Exception {
		UserBean me = StandInData.user(standIn, "13800000012", 116.4, 39.9);
		StandInData.post(me, "first");
		Fragment tab = meTab();
		Intent login = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((EditText) page.findViewById(R.id.et_name)).setText(me.getPhone());
		((EditText) page.findViewById(R.id.et_pass)).setText("secret");
		page.findViewById(R.id.login_bt).performClick();
		final TextView title = (TextView) tab.getView().findViewById(R.id.tv_login_title);
		final TextView works = (TextView) tab.getView().findViewById(R.id.tv_mine_works);
		final PullToRefreshListView list = (PullToRefreshListView) tab.getView().findViewById(R.id.fgv_mine);
		await(() -> VehicleApp.getInstance().getUser() != null && me.getName().equals(title.getText().toString())
				&& StandInData.rows(list, WorkBean.class).size() == 1);
		assertEquals("1", works.getText().toString());
	}
}
