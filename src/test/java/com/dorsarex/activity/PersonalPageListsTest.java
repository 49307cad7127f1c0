package com.dorsarex.activity;

import static com.dorsarex.TestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.entity.WorkBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.search.StandInData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user page's lists across pages and reused rows (PersonalActivity with its callbacks and adapters). */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageListsTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	/**
	 * owner follows other and fan, and both follow owner.
	 */
	private UserBean owner, fan, other;
	private PersonalActivity page;
	private PullToRefreshListView list;

	@Before
	public void setUp() throws Exception {
		owner = StandInData.user(standIn, "13800000001", 116.4, 39.9);
		fan = StandInData.user(standIn, "13800000002", 116.4, 39.9);
		other = StandInData.user(standIn, "13800000003", 116.4, 39.9);
		StandInData.post(owner, "harbour");
		StandInData.post(owner, "bridge");
		StandInData.follow(owner, other);
		StandInData.follow(owner, fan);
		StandInData.follow(fan, owner);
		StandInData.follow(other, owner);
	}

	private void open(UserBean viewer) throws Exception {
		StandInData.logIn(viewer);
		// The userId extra chooses whose page opens. The viewer is logged in first, so "own" rows
		// depend on who views.
		page = Robolectric.buildActivity(PersonalActivity.class, new Intent().putExtra("userId", owner.getId())).setup().get();
		list = (PullToRefreshListView) page.findViewById(R.id.lv_content);
		// The page counts as loaded once both of owner's posts show as WorkBean rows.
		await(() -> StandInData.rows(list, WorkBean.class).size() == 2);
	}

	/** The tab strip that stays on top. */
	private View strip() {
		View strip = page.findViewById(R.id.rl_foot_layout);
		// The strip is looked up under either id, and tab_container is used when rl_foot_layout is
		// absent.
		return strip != null ? strip : page.findViewById(R.id.tab_container);
	}

	@Test
	public void anEmptyOrFailedLaterPageKeepsTheRowsAlreadyLoaded() throws Exception {
		open(owner);
		// Page 2 of a two-post list comes back empty. The wait expects the counter back at 1 with
		// the two rows kept.
		page.worksPage = 2;
		page.loadNews();
		await(() -> page.worksPage == 1);
		assertEquals(2, StandInData.rows(list, WorkBean.class).size());

		// This switches the list to ConcernBean rows, two of them here, before the same empty-page
		// check is run for fansPage.
		strip().findViewById(R.id.ll_collect).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 2);
		page.fansPage = 2;
		page.loadAttentions();
		await(() -> page.fansPage == 1);
		assertEquals(2, StandInData.rows(list, ConcernBean.class).size());

		strip().findViewById(R.id.ll_attention).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 2);
		page.followPage = 2;
		page.loadFollowers();
		await(() -> page.followPage == 1);
		assertEquals(2, StandInData.rows(list, FansBean.class).size());

		strip().findViewById(R.id.ll_works).performClick();
		// With the server stopped the request fails, and a failed later page must reset the
		// counter and keep the rows just as an empty one does.
		standIn.server.stop();
		page.worksPage = 2;
		page.loadNews();
		await(() -> page.worksPage == 1);
		assertEquals(2, StandInData.rows(list, WorkBean.class).size());
	}

	@Test
	public void theOtherUsersPageKeepsItsRowsWhenALaterPageIsEmptyOrFails() throws Exception {
		StandInData.logIn(owner);
		// The other activity keeps its rows in its own lists, and four is the count it holds for
		// the seeded data after loading.
		final PersonalNewActivity other = Robolectric.buildActivity(PersonalNewActivity.class, new Intent().putExtra("userId", owner.getId())).setup().get();
		await(() -> other.works.size() == 4);
		other.loadFollowers();
		await(() -> other.fans.size() == 4);
		other.fansPage = 2;
		other.loadFollowers();
		await(() -> other.fansPage == 1);
		assertEquals(4, other.fans.size());

		// The failure case for this activity, checked on its news list.
		standIn.server.stop();
		other.newsPage = 2;
		other.loadNews();
		await(() -> other.newsPage == 1);
		assertEquals(4, other.works.size());
	}

	@Test
	public void aRowReusedFromTheViewersOwnEntryShowsTheFollowButtonAgain() throws Exception {
		// The viewer is fan, so one of the two rows in owner's follower and following lists is the
		// viewer's own entry.
		open(fan);
		strip().findViewById(R.id.ll_attention).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 2);
		assertFollowButtonComesBack(R.id.up_down_status);

		strip().findViewById(R.id.ll_collect).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 2);
		assertFollowButtonComesBack(R.id.tv_concern);
	}

	/** Draws the viewer's own row (button hidden), then another user's row into the same view. */
	private void assertFollowButtonComesBack(int buttonId) {
		ListView rows = (ListView) list.getRefreshableView();
		ListAdapter adapter = rows.getAdapter();
		// The data rows are read at adapter positions 2 and 3. If position 2 is not the fan's
		// entry, the two are swapped.
		int own = 2, others = 3;
		Object first = adapter.getItem(2);
		// FansBean rows carry the user under getUser_id, and ConcernBean rows under getAuser_id.
		String firstId = first instanceof FansBean ? ((FansBean) first).getUser_id() : ((ConcernBean) first).getAuser_id();
		if (!fan.getId().equals(firstId)) {
			own = 3;
			others = 2;
		}
		// With no convertView, the own row is built fresh and its button must be hidden.
		View row = adapter.getView(own, null, rows);
		assertEquals(View.INVISIBLE, row.findViewById(buttonId).getVisibility());
		// Passing the own row back as convertView makes the adapter reuse it, so it must set the
		// button visible again for another user's row.
		row = adapter.getView(others, row, rows);
		assertEquals(View.VISIBLE, row.findViewById(buttonId).getVisibility());
	}
}
