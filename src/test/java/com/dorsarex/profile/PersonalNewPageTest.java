package com.dorsarex.profile;

import static com.dorsarex.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.activity.PersonalNewActivity;
import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.entity.WorkBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.search.StandInData;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The other user's page (PersonalNewActivity): its tabs' rows, a work's detail page, the event bus. */
@RunWith(RobolectricTestRunner.class)
public class PersonalNewPageTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	private UserBean owner, fan, other;
	private String ownPost, otherPost;

	@Before
	public void setUp() throws Exception {
		owner = StandInData.user(standIn, "13800000001", 116.4, 39.9);
		fan = StandInData.user(standIn, "13800000002", 116.4, 39.9);
		other = StandInData.user(standIn, "13800000003", 116.4, 39.9);
		ownPost = StandInData.post(owner, "harbour");
		otherPost = StandInData.post(other, "forest");
		StandInData.collect(owner, otherPost);
		StandInData.follow(owner, other);
		StandInData.follow(fan, owner);
	}

	private static ActivityController<PersonalNewActivity> build(UserBean user) {
		return Robolectric.buildActivity(PersonalNewActivity.class, new Intent().putExtra("userId", user.getId())).setup();
	}

	private static PullToRefreshListView list(PersonalNewActivity page) {
		return (PullToRefreshListView) page.findViewById(R.id.head_layout);
	}

	private static View row(PullToRefreshListView list, int position, View recycled) {
		ListView rows = (ListView) list.getRefreshableView();
		return rows.getAdapter().getView(position, recycled, rows);
	}

	@Test
	public void aGuestSeesTheFollowedUsersAndCollections() throws Exception {
		PersonalNewActivity page = build(owner).get();
		final PullToRefreshListView list = list(page);
		page.findViewById(R.id.favorite_count_layout).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 1);
		assertEquals(View.VISIBLE, row(list, 2, null).findViewById(R.id.attention).getVisibility());

		page.findViewById(R.id.work_count_layout).performClick();
		await(() -> StandInData.rows(list, ShouCangBean.class).size() == 1);
		assertEquals(otherPost, StandInData.rows(list, ShouCangBean.class).get(0).getNews_id());
	}

	@Test
	public void aRowRecycledFromTheViewersOwnShowsTheFollowButtonAgain() throws Exception {
		StandInData.follow(owner, fan);
		StandInData.follow(other, owner);
		StandInData.logIn(other);
		PersonalNewActivity page = build(owner).get();
		final PullToRefreshListView list = list(page);

		page.findViewById(R.id.favorite_count_layout).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 2);
		int own = 2 + (other.getId().equals(StandInData.rows(list, ConcernBean.class).get(0).getAuser_id()) ? 0 : 1);
		View recycled = row(list, own, null);
		assertEquals(View.INVISIBLE, recycled.findViewById(R.id.attention).getVisibility());
		assertEquals(View.VISIBLE, row(list, own == 2 ? 3 : 2, recycled).findViewById(R.id.attention).getVisibility());

		page.findViewById(R.id.fans_count_layout).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 2);
		own = 2 + (other.getId().equals(StandInData.rows(list, FansBean.class).get(0).getUser_id()) ? 0 : 1);
		recycled = row(list, own, null);
		assertEquals(View.INVISIBLE, recycled.findViewById(R.id.tv_concern).getVisibility());
		assertEquals(View.VISIBLE, row(list, own == 2 ? 3 : 2, recycled).findViewById(R.id.tv_concern).getVisibility());
	}

	@Test
	public void openingAWorkCarriesItsCollectStateAndFiles() throws Exception {
		StandInData.collect(fan, ownPost);
		StandInData.logIn(fan);
		PersonalNewActivity page = build(owner).get();
		final PullToRefreshListView list = list(page);
		await(() -> StandInData.rows(list, WorkBean.class).size() == 1);
		WorkBean work = StandInData.rows(list, WorkBean.class).get(0);
		row(list, 2, null).performClick();
		HomeDataDetailBean detail = (HomeDataDetailBean) shadowOf(page).getNextStartedActivity().getSerializableExtra("homeBean");
		assertEquals("1", detail.getIs_collect());
		assertEquals(work.getFile_urls(), detail.getFile_urls());
	}

	@Test
	public void closingThePageLeavesTheEventBus() throws Exception {
		ActivityController<PersonalNewActivity> controller = build(owner);
		assertTrue(EventBus.getDefault().isRegistered(controller.get()));
		controller.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(controller.get()));
	}

	@Test
	public void theStickyTabsShowOnceTheListsTabRowReachesTheTop() throws Exception {
		StandInData.post(owner, "bridge");
		PersonalNewActivity page = build(owner).get();
		final PullToRefreshListView list = list(page);
		final ListView rows = (ListView) list.getRefreshableView();
		await(() -> StandInData.rows(list, WorkBean.class).size() == 2);
		rows.setSelectionFromTop(1, 0);
		await(() -> rows.getFirstVisiblePosition() == 1);
		assertEquals(View.VISIBLE, page.findViewById(R.id.tab_container).getVisibility());
	}
}
