/*
 * Exercises the home tab of FragmentTabActivity against twelve posts by one author, created before
 * each test. The feeds are XListViews whose adapter counts a header at position 0 and then one row
 * per two posts, so a page of ten posts gives 6 rows. The tests cover the order of the newest and
 * hot feeds, paging at the end of the list and refresh, opening a post's detail, praise events on
 * the EventBus, and the pull-to-refresh list of a theme page opened through ActiveActivity.
 */
package com.dorsarex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.activity.ActiveActivity;
import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.activity.SearchActivity;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.event.EventMessage;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.search.StandInData;
import com.dorsarex.view.xlistview.XListView;
import com.dorsarex.yinzldemo.FragmentTabActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The home tab: recommend, hot and newest feeds (two posts a row, a header at position 0). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	private UserBean author;
	/**
	 * Post ids in creation order: ids.get(0) is post 1 and ids.get(11) is post 12, the newest.
	 */
	private final List<String> ids = new ArrayList<String>();
	private FragmentTabActivity tabs;

	@Before
	public void setUp() throws Exception {
		author = StandInData.user(standIn, "13800000021", 116.4, 39.9);
		for (int i = 1; i <= 12; i++) {
			ids.add(StandInData.post(author, "post " + i));
		}
	}

	/**
	 * Builds the tab activity and waits until the list exists and holds more than its header row.
	 * rows reads the activity stored here, so open must run first.
	 */
	private XListView open(int listId) throws Exception {
		tabs = Robolectric.buildActivity(FragmentTabActivity.class).setup().get();
		TestSupport.await(() -> tabs.findViewById(listId) != null && rows(listId).getCount() > 1);
		return (XListView) tabs.findViewById(listId);
	}

	private ListAdapter rows(int listId) {
		return ((XListView) tabs.findViewById(listId)).getAdapter();
	}

	/** The post shown first in the given row (row 0 is the header). */
	private static String post(ListAdapter rows, int row) {
		return ((HomeDataDetailBean) rows.getItem(row)).getNews_content();
	}

	@Test
	public void feedsShowNewestFirstAndHotByPraise() throws Exception {
		// Praises post 3 (index 2) before the tab opens, so the hot feed puts it first while the
		// newest feed still starts with post 12.
		StandInData.call("/app/praise/praise.do?praise_from_id=" + author.getId() + "&type=1&praise_to_id="
				+ author.getId() + "&praise_news_id=" + ids.get(2));
		open(R.id.newest_list_view);
		assertEquals(6, rows(R.id.newest_list_view).getCount());
		assertEquals("post 12", post(rows(R.id.newest_list_view), 1));
		TestSupport.await(() -> rows(R.id.top_list_view).getCount() > 1);
		assertEquals("post 3", post(rows(R.id.top_list_view), 1));

		ViewPager pager = (ViewPager) tabs.findViewById(R.id.vp_content);
		tabs.findViewById(R.id.rb_zuixin).performClick();
		assertEquals(2, pager.getCurrentItem());
		tabs.findViewById(R.id.btn_search).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void endOfListLoadsNextPageAndRefreshReloadsFirst() throws Exception {
		XListView list = open(R.id.newest_list_view);
		// Selecting the last of the 6 rows reaches the list's end and asks for page two, whose two
		// remaining posts add one row, making 7; row 6 then starts with post 2.
		list.setSelection(5);
		TestSupport.await(() -> rows(R.id.newest_list_view).getCount() == 7);
		assertEquals("post 2", post(rows(R.id.newest_list_view), 6));

		// A thirteenth post shows only after a refresh, which reloads page one, so post 13 leads
		// and the count returns to 6.
		StandInData.post(author, "post 13");
		list.setSelection(0);
		TestSupport.await(() -> list.getFirstVisiblePosition() <= 1);
		list.startRefresh();
		TestSupport.await(() -> post(rows(R.id.newest_list_view), 1).equals("post 13"));
		assertEquals(6, rows(R.id.newest_list_view).getCount());
	}

	@Test
	public void tapOpensThePostsDetail() throws Exception {
		XListView list = open(R.id.newest_list_view);
		// Row 1 holds the two newest posts; its child at index 1 is the second of them, post 11,
		// whose id is ids.get(10).
		ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
		row.getChildAt(1).performClick();
		Intent detail = shadowOf(tabs).getNextStartedActivity();
		assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
		HomeDataDetailBean bean = (HomeDataDetailBean) detail.getSerializableExtra("homeBean");
		assertEquals(ids.get(10), String.valueOf(bean.getId()));
	}

	@Test
	public void praiseOnTheBusChangesTheRowsCount() throws Exception {
		XListView list = open(R.id.newest_list_view);
		EventMessage praised = new EventMessage(1);
		// Event type 1 with state 1 marks post 12, the first post of row 1, as praised; the row's
		// praise count view must then read 1 and the bean's is_praise must be 1.
		praised.setNewsId(Integer.parseInt(ids.get(11)));
		praised.setState("1");
		EventBus.getDefault().post(praised);
		TestSupport.await(() -> list.getChildCount() > 1
				&& "1".equals(((TextView) list.getChildAt(1).findViewById(R.id.itemtoZanCount)).getText().toString()));
		assertEquals("1", ((HomeDataDetailBean) list.getAdapter().getItem(1)).getIs_praise());
	}

	@Test
	public void themeRefreshThatFailsCanBeTriedAgain() throws Exception {
		// A theme with one post, so the page's list settles at one item.
		String theme = standIn.server.createTheme("lake", "http://media.example/t.jpg");
		StandInData.call("/app/bizNews/saveBizNews.do?user_id=" + author.getId() + "&file_url=a.jpg&news_content=x&activity_theme=" + theme);
		PullToRefreshListView list = themePage(theme);
		TestSupport.await(() -> list.getRefreshableView().getAdapter().getCount() == 1);

		// With the HTTP proxy pointed at port 1 the refresh must fail with a toast, and a second
		// pull must still start and show a second toast.
		System.setProperty("http.proxyPort", "1");
		list.setRefreshing();
		TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
		list.setRefreshing();
		TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
	}

	@Test
	public void emptyThemeRefreshEndsSoTheNextPullShowsANewPost() throws Exception {
		String theme = standIn.server.createTheme("lake", "http://media.example/t.jpg");
		PullToRefreshListView list = themePage(theme);
		list.setRefreshing();
		// The empty answer comes in well before the post is made; while that pull hangs, no later pull starts.
		long answered = System.currentTimeMillis() + 1000;
		TestSupport.await(() -> System.currentTimeMillis() > answered);
		StandInData.call("/app/bizNews/saveBizNews.do?user_id=" + author.getId() + "&file_url=a.jpg&news_content=x&activity_theme=" + theme);
		// Each poll starts another pull and checks for the one post; this succeeds only if the
		// empty pull ended its refresh state.
		TestSupport.await(() -> {
			list.setRefreshing();
			return list.getRefreshableView().getAdapter().getCount() == 1;
		});
	}

	/** The theme's page, opened from its card, with its list. */
	private static PullToRefreshListView themePage(String theme) {
		// The card goes in as the activeBean extra; only its theme id and name are set.
		HomeDataDetailBean card = new HomeDataDetailBean();
		card.setActivity_theme(theme);
		card.setActivitythemename("lake");
		ActiveActivity page = Robolectric.buildActivity(ActiveActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class).putExtra("activeBean", card)).setup().get();
		return (PullToRefreshListView) page.findViewById(R.id.pxlv_active);
	}
}
