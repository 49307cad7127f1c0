/*
 * Exercises the me tab of FragmentTabActivity, opened through the tab_type extra, against users,
 * posts, follows and collects created through StandInData. Each test finds the tab's
 * PullToRefreshListView, switches what it lists by clicking tab buttons, and waits on the typed
 * rows it holds. Paging tests scroll to the last row to ask for the next page, and failing routes
 * requests to a local socket that answers HTTP 500 so error handling can be checked. Other tests
 * cover login, per-row follow and collect buttons, EventBus unregistration on detach and fragment
 * instantiation.
 */
package com.dorsarex.profile;

import static com.dorsarex.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.LoginActivity;
import com.dorsarex.fragment.ViewPagerFragmentTop;
import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.entity.WorkBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.search.StandInData;
import com.dorsarex.yinzldemo.FragmentTabActivity;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The "me" tab (MyselfFragment in FragmentTabActivity): one's own works and the login it asks for. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	/**
	 * Opens the activity on the tab whose tag is the same string as the tab_type extra, and
	 * returns that fragment.
	 */
	private static Fragment meTab() {
		FragmentTabActivity tabs = Robolectric.buildActivity(FragmentTabActivity.class,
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
		// Works are listed newest first, so the gone post, made second, leads.
		await(() -> StandInData.rows(list, WorkBean.class).size() == 2);
		WorkBean newest = StandInData.rows(list, WorkBean.class).get(0);
		assertEquals(gone, newest.getId());

		ListView rows = (ListView) list.getRefreshableView();
		// Adapter position 2 is the first work row here, as in the follow and collect tests; the
		// dialog's first item is then chosen to delete it.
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
		// With nobody logged in, the tab starts LoginActivity; logging in there with the user's
		// phone must update the tab's title, works count and list.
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

	/**
	 * Reads the records total of the user's follows page from the server, so a test can confirm
	 * that a follow button took effect.
	 */
	private static int following(UserBean user) throws Exception {
		return StandInData.call("/app/bizAttention/queryBizAttentionPage.do?rows=10&page=1&user_id=" + user.getId())
				.getIntValue("records");
	}

	/**
	 * The same total for the user's collects.
	 */
	private static int collected(UserBean user) throws Exception {
		return StandInData.call("/app/bizCollect/queryBizCollectPage.do?rows=10&page=1&user_id=" + user.getId())
				.getIntValue("records");
	}

	/** Counts the list's redraws, as the reply handlers ask for them. */
	private static AtomicInteger redraws(ListView rows) {
		// The observer counts each data change reported by the adapter, so a test can wait for a
		// reply to be drawn even when the row count stays the same.
		final AtomicInteger count = new AtomicInteger();
		rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				count.incrementAndGet();
			}
		});
		return count;
	}

	/** Scrolls to the last row, which asks for the next page. */
	private static void toEnd(ListView rows) {
		rows.setSelection(rows.getAdapter().getCount() - 1);
	}

	@Test
	public void emptyLaterPageKeepsTheFollowsAndFansShown() throws Exception {
		UserBean me = StandInData.user(standIn, "13800000013", 116.4, 39.9);
		// Eleven users followed both ways make page one hold 10 rows and page two hold one, the
		// oldest.
		UserBean[] others = new UserBean[11];
		for (int i = 0; i < others.length; i++) {
			others[i] = StandInData.user(standIn, "138000001" + (10 + i), 116.4, 39.9);
			StandInData.follow(me, others[i]);
			StandInData.follow(others[i], me);
		}
		StandInData.logIn(me);
		View tab = meTab().getView();
		final PullToRefreshListView list = (PullToRefreshListView) tab.findViewById(R.id.fgv_mine);
		final ListView rows = (ListView) list.getRefreshableView();
		final TextView follows = (TextView) tab.findViewById(R.id.tv_follow_count);
		tab.findViewById(R.id.tab_follow).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 10);
		// the oldest follow, the only row of page 2, goes before page 2 is asked for
		StandInData.call("/app/bizAttention/saveBizAttention.do?user_id=" + me.getId() + "&auser_id="
				+ others[0].getId() + "&type=2");
		toEnd(rows);
		// When page two comes back empty, the follow count must settle at 10 and the 10 rows must
		// stay.
		await(() -> "10".equals(follows.getText().toString()));
		assertEquals(10, StandInData.rows(list, ConcernBean.class).size());

		final TextView fans = (TextView) tab.findViewById(R.id.tv_fans_count);
		tab.findViewById(R.id.tab_fans).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 10);
		// The same check for fans: the oldest fan stops following before page two is asked for.
		StandInData.call("/app/bizAttention/saveBizAttention.do?user_id=" + others[0].getId() + "&auser_id="
				+ me.getId() + "&type=2");
		toEnd(rows);
		await(() -> "10".equals(fans.getText().toString()));
		assertEquals(10, StandInData.rows(list, FansBean.class).size());
	}

	/** Runs {@code asks} while every request meets a server that answers with an HTTP error, until that answer is handled. */
	private static void failing(Runnable asks) throws Exception {
		// The current proxy port is saved so that finally can restore it after the local server
		// closes.
		String port = System.getProperty("http.proxyPort");
		AtomicInteger answered = new AtomicInteger();
		// Port 0 lets the system pick a free port.
		try (ServerSocket failing = new ServerSocket(0)) {
			// Accept loop: each connection gets a 500 reply with an empty body and is closed, and
			// the count rises; closing the server socket makes accept throw, which ends the
			// thread.
			new Thread(() -> {
				while (true) {
					try (Socket call = failing.accept()) {
						call.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
								.getBytes(StandardCharsets.US_ASCII));
					} catch (IOException closed) {
						return;
					}
					answered.incrementAndGet();
				}
			}).start();
			// Pointing http.proxyPort at the local socket sends the requests made in asks to it.
			System.setProperty("http.proxyPort", String.valueOf(failing.getLocalPort()));
			asks.run();
			// Waits for at least one answer and then half a second more, so the app can handle the
			// error before the saved port is restored.
			await(() -> answered.get() > 0);
			final long handled = System.currentTimeMillis() + 500;
			await(() -> System.currentTimeMillis() > handled);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void failedFansPageCanBeAskedForAgain() throws Exception {
		UserBean me = StandInData.user(standIn, "13800000021", 116.4, 39.9);
		// Eleven fans give a full page of 10 and a second page of one.
		for (int i = 0; i < 11; i++) {
			StandInData.follow(StandInData.user(standIn, "138000002" + (10 + i), 116.4, 39.9), me);
		}
		StandInData.logIn(me);
		View tab = meTab().getView();
		final PullToRefreshListView list = (PullToRefreshListView) tab.findViewById(R.id.fgv_mine);
		final ListView rows = (ListView) list.getRefreshableView();
		tab.findViewById(R.id.tab_fans).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 10);
		// The request for page two fails once. Scrolling back to the top and then to the end again
		// must start a new request, which adds the eleventh fan.
		failing(() -> toEnd(rows));
		rows.setSelection(0);
		await(() -> rows.getFirstVisiblePosition() == 0);
		toEnd(rows);
		await(() -> StandInData.rows(list, FansBean.class).size() == 11);
	}

	@Test
	@Config(qualifiers = "h1500dp") // a screen that holds a whole work row
	public void failedLaterPageKeepsTheWorksShown() throws Exception {
		// Eleven posts: page one shows 10, and page two, which fails, would add one.
		UserBean me = StandInData.user(standIn, "13800000014", 116.4, 39.9);
		for (int i = 0; i < 11; i++) {
			StandInData.post(me, "post " + i);
		}
		StandInData.logIn(me);
		final PullToRefreshListView list = (PullToRefreshListView) meTab().getView().findViewById(R.id.fgv_mine);
		ListView rows = (ListView) list.getRefreshableView();
		await(() -> StandInData.rows(list, WorkBean.class).size() == 10);
		AtomicInteger redrawn = redraws(rows);
		failing(() -> toEnd(rows));
		// The failed page still causes a redraw, and after it the 10 works must remain.
		await(() -> redrawn.get() > 0);
		assertEquals(10, StandInData.rows(list, WorkBean.class).size());
	}

	@Test
	public void eachFollowButtonActsOnItsOwnRow() throws Exception {
		UserBean me = StandInData.user(standIn, "13800000015", 116.4, 39.9);
		StandInData.follow(me, StandInData.user(standIn, "13800000016", 116.4, 39.9));
		StandInData.follow(me, StandInData.user(standIn, "13800000017", 116.4, 39.9));
		StandInData.logIn(me);
		View tab = meTab().getView();
		final PullToRefreshListView list = (PullToRefreshListView) tab.findViewById(R.id.fgv_mine);
		ListView rows = (ListView) list.getRefreshableView();
		tab.findViewById(R.id.tab_follow).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 2);
		// Positions 2 and 3 are the two followed users; each click must lower the server's follow
		// count by one, from 2 to 1 to 0.
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.follow).performClick();
		await(() -> following(me) == 1);
		rows.getAdapter().getView(3, null, rows).findViewById(R.id.follow).performClick();
		await(() -> following(me) == 0);
	}

	@Test
	public void eachCollectButtonActsOnItsOwnRow() throws Exception {
		UserBean me = StandInData.user(standIn, "13800000018", 116.4, 39.9);
		UserBean author = StandInData.user(standIn, "13800000019", 116.4, 39.9);
		for (int i = 0; i < 3; i++) {
			StandInData.collect(me, StandInData.post(author, "post " + i));
		}
		StandInData.logIn(me);
		View tab = meTab().getView();
		final PullToRefreshListView list = (PullToRefreshListView) tab.findViewById(R.id.fgv_mine);
		ListView rows = (ListView) list.getRefreshableView();
		tab.findViewById(R.id.tab_works).performClick();
		await(() -> StandInData.rows(list, ShouCangBean.class).size() == 3);
		AtomicInteger redrawn = redraws(rows);
		// Each click on positions 2 to 4 waits for a redraw before the next, and at the end the
		// server must hold no collects for the user.
		for (int row = 2; row < 5; row++) {
			final int before = redrawn.get();
			rows.getAdapter().getView(row, null, rows).findViewById(R.id.small_collect).performClick();
			await(() -> redrawn.get() > before);
		}
		assertEquals(0, collected(me));
	}

	@Test
	public void tabLeavesTheEventBusWithItsView() throws Exception {
		StandInData.logIn(StandInData.user(standIn, "13800000020", 116.4, 39.9));
		FragmentTabActivity tabs = Robolectric.buildActivity(FragmentTabActivity.class,
				new Intent().putExtra("tab_type", "我")).setup().get();
		Fragment tab = tabs.getSupportFragmentManager().findFragmentByTag("我");
		// Detaching the fragment and running the transaction at once destroys its view, after
		// which the tab must no longer be registered on the default EventBus.
		tabs.getSupportFragmentManager().beginTransaction().detach(tab).commit();
		tabs.getSupportFragmentManager().executePendingTransactions();
		assertFalse(EventBus.getDefault().isRegistered(tab));
	}

	@Test
	public void pagerPageCanBeRecreatedBySystem() {
		// Fragment.instantiate creates the class by name through its no-argument constructor, as
		// the system does when it restores a pager page.
		Fragment page = Fragment.instantiate(VehicleApp.getInstance(), ViewPagerFragmentTop.class.getName(), null);
		assertEquals(ViewPagerFragmentTop.class, page.getClass());
	}
}
