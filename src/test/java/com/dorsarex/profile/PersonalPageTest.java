/*
 * Robolectric tests for a user's profile page in PersonalActivity and PersonalNewActivity, run
 * against the server that StandInData seeds through its endpoints. setUp gives owner two works,
 * one collected post, one followed user and one fan. Each test opens a page with a user id under
 * "userId" and waits with await, because headers and lists load asynchronously. It then reads
 * counts from the tab strip and rows from the list after its two header positions. Tests that log
 * a viewer in first with StandInData.logIn make follow and collect act as that viewer, and the
 * last tests check that closing the page unregisters it from the EventBus.
 */
package com.dorsarex.profile;

import static com.dorsarex.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.activity.PersonalActivity;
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

/** A user's page (PersonalActivity, and PersonalNewActivity): header counts, the four tabs, follow and collect, reused rows, a work's detail page, the event bus. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

	/**
	 * Supplies the server whose sent codes StandInData.user reads, so each test starts from the
	 * users created here.
	 */
	@Rule
	public TestSupport standIn = new TestSupport();

	/**
	 * owner is the profile under test, fan follows owner, and other is followed by owner and wrote
	 * the post owner collects.
	 */
	private UserBean owner, fan, other;
	/**
	 * ownPost is owner's "harbour" post and otherPost is other's "forest" post; the id of "bridge"
	 * is not kept.
	 */
	private String ownPost, otherPost;

	@Before
	public void setUp() throws Exception {
		// All three users log in at the same coordinates, so location plays no part in these
		// tests.
		owner = StandInData.user(standIn, "13800000001", 116.4, 39.9);
		fan = StandInData.user(standIn, "13800000002", 116.4, 39.9);
		other = StandInData.user(standIn, "13800000003", 116.4, 39.9);
		ownPost = StandInData.post(owner, "harbour");
		StandInData.post(owner, "bridge");
		otherPost = StandInData.post(other, "forest");
		// otherPost must exist before it can be collected, which is why the collect comes after
		// the posts.
		StandInData.collect(owner, otherPost);
		// These two follows give owner one followed user (other) and one fan (fan), which is where
		// each count of "1" comes from.
		StandInData.follow(owner, other);
		StandInData.follow(fan, owner);
	}

	/**
	 * setup() runs the activity through create, start and resume before it is returned, so its
	 * views can be queried straight away.
	 */
	private static <T extends android.app.Activity> T open(Class<T> type, UserBean user) {
		return Robolectric.buildActivity(type, new Intent().putExtra("userId", user.getId())).setup().get();
	}

	/**
	 * Throws ClassCastException if the id is not a TextView.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The tab strip that stays on top (the list's own copy, row 1, may be laid out too). */
	private static View strip(android.app.Activity page) {
		// A lookup by id on the activity returns the first match, so reading every count through
		// one strip keeps the test off the list's copy in row 1; rl_foot_layout is tried first and
		// tab_container is the fallback.
		View strip = page.findViewById(R.id.rl_foot_layout);
		return strip != null ? strip : page.findViewById(R.id.tab_container);
	}

	@Test
	public void headerCountsAndTabsShowTheUsersData() throws Exception {
		final PersonalActivity page = open(PersonalActivity.class, owner);
		final PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.lv_content);
		// Both the name in the header and the two work rows have to arrive before the counts are
		// checked, because they load separately.
		await(() -> owner.getName().equals(text(page.findViewById(android.R.id.content), R.id.title_text)) && StandInData.rows(list, WorkBean.class).size() == 2);
		// Mapping checked here: tv_works counts the two posts, tv_news the one collection,
		// tv_collect the one followed user, and tv_attention the one fan.
		assertEquals("2", text(strip(page), R.id.tv_works));
		assertEquals("1", text(strip(page), R.id.tv_news));
		assertEquals("1", text(strip(page), R.id.tv_collect));
		assertEquals("1", text(strip(page), R.id.tv_attention));

		// Each tab swaps the list's row type, so waiting for rows of the new bean class shows that
		// the switch is done; ll_news lists collections, ll_collect follows and ll_attention fans.
		strip(page).findViewById(R.id.ll_news).performClick();
		await(() -> StandInData.rows(list, ShouCangBean.class).size() == 1);
		assertEquals(otherPost, StandInData.rows(list, ShouCangBean.class).get(0).getNews_id());
		strip(page).findViewById(R.id.ll_collect).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 1);
		assertEquals(other.getId(), StandInData.rows(list, ConcernBean.class).get(0).getAuser_id());
		strip(page).findViewById(R.id.ll_attention).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 1);
		assertEquals(fan.getId(), StandInData.rows(list, FansBean.class).get(0).getUser_id());
	}

	@Test
	public void followThenUnfollowChangesTheFansCount() throws Exception {
		// other views owner's page, so a tap on the follow button makes other a second fan and the
		// fan count goes from 1 to 2.
		StandInData.logIn(other);
		final PersonalActivity page = open(PersonalActivity.class, owner);
		final PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.lv_content);
		await(() -> owner.getName().equals(text(page.findViewById(android.R.id.content), R.id.title_text)));
		strip(page).findViewById(R.id.ll_attention).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 1 && "1".equals(text(strip(page), R.id.tv_attention)));

		// header() builds row 0 with no recycled view, so this button is a fresh copy of the
		// header and not the one on screen.
		View follow = header(list).findViewById(R.id.btn_user_attention);
		follow.performClick();
		// The server count is awaited first, and only then is the list refreshed, so the reload
		// sees the new follow.
		await(() -> StandInData.profile(owner).getIntValue("fansNum") == 2);
		list.setRefreshing();
		await(() -> "2".equals(text(strip(page), R.id.tv_attention)) && StandInData.rows(list, FansBean.class).size() == 2);
		// The follow reaches the page's state through an event posted from another thread.
		await(() -> shadowOf(follow.getBackground()).getCreatedFromResId() == R.drawable.b_has_attention_more);

		// The same button is tapped again and now unfollows, which takes the count back from 2 to
		// 1.
		follow.performClick();
		await(() -> StandInData.profile(owner).getIntValue("fansNum") == 1);
		list.setRefreshing();
		await(() -> "1".equals(text(strip(page), R.id.tv_attention)) && StandInData.rows(list, FansBean.class).size() == 1);
	}

	@Test
	public void collectingFromAUsersCollectionsShowsInOnesOwn() throws Exception {
		// With fan logged in, the collect button on owner's collection row saves that post for
		// fan, so fan's collectNum goes from 0 to 1.
		StandInData.logIn(fan);
		PersonalActivity page = open(PersonalActivity.class, owner);
		final PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.lv_content);
		strip(page).findViewById(R.id.ll_news).performClick();
		await(() -> StandInData.rows(list, ShouCangBean.class).size() == 1);
		ListView rows = (ListView) list.getRefreshableView();
		// Position 2 is the first row after the header (0) and the tab strip (1), here the single
		// collected post.
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.collect).performClick();
		await(() -> StandInData.profile(fan).getIntValue("collectNum") == 1);

		// fan's own page must now list the same post, otherPost, under its collections tab.
		PersonalActivity mine = open(PersonalActivity.class, fan);
		final PullToRefreshListView myList = (PullToRefreshListView) mine.findViewById(R.id.lv_content);
		strip(mine).findViewById(R.id.ll_news).performClick();
		await(() -> StandInData.rows(myList, ShouCangBean.class).size() == 1);
		assertEquals(otherPost, StandInData.rows(myList, ShouCangBean.class).get(0).getNews_id());
	}

	@Test
	public void theOtherVersionShowsTheSameCountsAndTabs() throws Exception {
		final PersonalNewActivity page = open(PersonalNewActivity.class, owner);
		// PersonalNewActivity keeps its list under head_layout and its counts under work_label and
		// fans_label.
		final PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.head_layout);
		await(() -> "2".equals(text(strip(page), R.id.work_label)) && StandInData.rows(list, WorkBean.class).size() == 2);
		// ownPost was published before "bridge", so finding it at index 1 expects newer works to
		// come first.
		assertEquals(ownPost, StandInData.rows(list, WorkBean.class).get(1).getId());
		assertEquals("1", text(strip(page), R.id.fans_label));
		strip(page).findViewById(R.id.fans_count_layout).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 1);
		assertEquals(fan.getId(), StandInData.rows(list, FansBean.class).get(0).getUser_id());
	}

	/**
	 * Returns the controller, not the activity, so a test can later drive pause, stop and destroy.
	 */
	private static ActivityController<PersonalNewActivity> build(UserBean user) {
		return Robolectric.buildActivity(PersonalNewActivity.class, new Intent().putExtra("userId", user.getId())).setup();
	}

	private static PullToRefreshListView list(PersonalNewActivity page) {
		return (PullToRefreshListView) page.findViewById(R.id.head_layout);
	}

	/**
	 * Passing a recycled view shows how the adapter resets a reused row when it binds a different
	 * item.
	 */
	private static View row(PullToRefreshListView list, int position, View recycled) {
		ListView rows = (ListView) list.getRefreshableView();
		return rows.getAdapter().getView(position, recycled, rows);
	}

	@Test
	public void aGuestSeesTheFollowedUsersAndCollections() throws Exception {
		// No logIn is done in this test, so the page is opened without a viewer set by the test.
		PersonalNewActivity page = build(owner).get();
		final PullToRefreshListView list = list(page);
		// favorite_count_layout lists the users owner follows (ConcernBean) and work_count_layout
		// lists collections (ShouCangBean).
		page.findViewById(R.id.favorite_count_layout).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 1);
		assertEquals(View.VISIBLE, row(list, 2, null).findViewById(R.id.attention).getVisibility());

		page.findViewById(R.id.work_count_layout).performClick();
		await(() -> StandInData.rows(list, ShouCangBean.class).size() == 1);
		assertEquals(otherPost, StandInData.rows(list, ShouCangBean.class).get(0).getNews_id());
	}

	@Test
	public void aRowRecycledFromTheViewersOwnShowsTheFollowButtonAgain() throws Exception {
		// These follows make owner follow both other and fan and be followed by both, so each list
		// has two rows and one of them is the logged-in other.
		StandInData.follow(owner, fan);
		StandInData.follow(other, owner);
		StandInData.logIn(other);
		PersonalNewActivity page = build(owner).get();
		final PullToRefreshListView list = list(page);

		page.findViewById(R.id.favorite_count_layout).performClick();
		await(() -> StandInData.rows(list, ConcernBean.class).size() == 2);
		// own is the position of other's row: 2 when other is first among the rows, else 3; the
		// other row is then 3 or 2.
		int own = 2 + (other.getId().equals(StandInData.rows(list, ConcernBean.class).get(0).getAuser_id()) ? 0 : 1);
		View recycled = row(list, own, null);
		// On the viewer's own row the follow button is INVISIBLE; binding that same view to the
		// other row must set it back to VISIBLE.
		assertEquals(View.INVISIBLE, recycled.findViewById(R.id.attention).getVisibility());
		assertEquals(View.VISIBLE, row(list, own == 2 ? 3 : 2, recycled).findViewById(R.id.attention).getVisibility());

		page.findViewById(R.id.fans_count_layout).performClick();
		await(() -> StandInData.rows(list, FansBean.class).size() == 2);
		// The fans list uses user_id and a tv_concern button, but the hide-then-recycle check is
		// the same.
		own = 2 + (other.getId().equals(StandInData.rows(list, FansBean.class).get(0).getUser_id()) ? 0 : 1);
		recycled = row(list, own, null);
		assertEquals(View.INVISIBLE, recycled.findViewById(R.id.tv_concern).getVisibility());
		assertEquals(View.VISIBLE, row(list, own == 2 ? 3 : 2, recycled).findViewById(R.id.tv_concern).getVisibility());
	}

	@Test
	public void openingAWorkCarriesItsCollectStateAndFiles() throws Exception {
		// fan collects ownPost before the page opens, so the detail handed on must already carry
		// is_collect "1".
		StandInData.collect(fan, ownPost);
		StandInData.logIn(fan);
		PersonalNewActivity page = build(owner).get();
		final PullToRefreshListView list = list(page);
		await(() -> StandInData.rows(list, WorkBean.class).size() == 2);
		// at is ownPost's index among the work rows, and its list position is 2 + at because of
		// the two header rows.
		int at = ownPost.equals(StandInData.rows(list, WorkBean.class).get(0).getId()) ? 0 : 1;
		WorkBean work = StandInData.rows(list, WorkBean.class).get(at);
		row(list, 2 + at, null).performClick();
		// A tap on the row starts the detail screen with a HomeDataDetailBean under "homeBean",
		// read here from the recorded intent.
		HomeDataDetailBean detail = (HomeDataDetailBean) shadowOf(page).getNextStartedActivity().getSerializableExtra("homeBean");
		assertEquals("1", detail.getIs_collect());
		assertEquals(work.getFile_urls(), detail.getFile_urls());
	}

	@Test
	public void closingThePageLeavesTheEventBus() throws Exception {
		ActivityController<PersonalNewActivity> controller = build(owner);
		// setup() registers the page with the default EventBus and destroy() unregisters it; both
		// activity classes are checked.
		assertTrue(EventBus.getDefault().isRegistered(controller.get()));
		controller.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(controller.get()));

		ActivityController<PersonalActivity> first = Robolectric.buildActivity(PersonalActivity.class, new Intent().putExtra("userId", owner.getId())).setup();
		assertTrue(EventBus.getDefault().isRegistered(first.get()));
		first.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(first.get()));
	}

	@Test
	public void theStickyTabsShowOnceTheListsTabRowReachesTheTop() throws Exception {
		PersonalNewActivity page = build(owner).get();
		final PullToRefreshListView list = list(page);
		final ListView rows = (ListView) list.getRefreshableView();
		await(() -> StandInData.rows(list, WorkBean.class).size() == 2);
		// Puts the list's own tab row (position 1) at the top, and that is when the fixed
		// tab_container must show.
		rows.setSelectionFromTop(1, 0);
		await(() -> rows.getFirstVisiblePosition() == 1);
		assertEquals(View.VISIBLE, page.findViewById(R.id.tab_container).getVisibility());
	}

	private static View header(PullToRefreshListView list) {
		// Builds row 0 fresh with no recycled view.
		ListView rows = (ListView) list.getRefreshableView();
		return rows.getAdapter().getView(0, null, rows);
	}
}
