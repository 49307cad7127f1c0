/*
 * Robolectric tests for SearchActivity against three seeded posts, two of which contain "red".
 * open() must run before a test touches activity, box or results, because it builds the screen and
 * caches its results adapter, which the tests then poll as searches complete. A search starts from
 * the search button, the keyboard's search action, a hot word or a history row. Searched words are
 * kept as SearchHisBean rows in the app's database. Two more tests check that a web page finishes
 * only on the back key and that a closed search screen leaves the EventBus.
 */
package com.dorsarex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.PubWebViewActivity;
import com.dorsarex.activity.SearchActivity;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.SearchHisBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

/** Search by word, hot words and the search history of SearchActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	/**
	 * Filled by open(); null until it has run.
	 */
	private SearchActivity activity;
	private EditText box;
	private ListAdapter results;

	@Before
	public void setUp() throws Exception {
		UserBean author = StandInData.user(standIn, "13800000001", 116.4, 39.9);
		StandInData.post(author, "red bike by the lake");
		StandInData.post(author, "blue car");
		StandInData.post(author, "old red door");
	}

	private void open() {
		activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		box = (EditText) activity.findViewById(R.id.top_search);
		// The adapter is fetched once, and later searches are expected to show their results
		// through this same adapter.
		results = ((PullToRefreshListView) activity.findViewById(R.id.search_fresh)).getRefreshableView().getAdapter();
	}

	private String result(int i) {
		return ((HomeDataDetailBean) results.getItem(i)).getNews_content();
	}

	@Test
	public void searchShowsOnlyMatchingPosts() throws Exception {
		open();
		box.setText("red");
		activity.findViewById(R.id.top_search_button).performClick();
		TestSupport.await(() -> results.getCount() > 0);
		assertEquals(2, results.getCount());
		// "old red door" was posted last and is listed first, so newer matches come first.
		assertEquals("old red door", result(0));
		assertEquals("red bike by the lake", result(1));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_fresh).getVisibility());

		box.setText("green");
		// The keyboard's search action starts a search just as the button does.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestSupport.await(() -> results.getCount() == 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_empty_layout).getVisibility());
	}

	@Test
	public void hotWordsComeFromPastSearchesAndSearchOnTap() throws Exception {
		// Searched straight on the server before the screen opens: "door" twice and each other
		// word once, so "door" leads the hot words and "lake" follows.
		String[] words = { "door", "lake", "car", "bike", "old", "blue", "door" };
		for (String word : words) {
			StandInData.call("/app/bizNews/queryBizNewsPage.do?rows=20&page=1&news_content=" + word);
		}
		open();
		TextView first = (TextView) activity.findViewById(R.id.hotword_1);
		TestSupport.await(() -> first.getText().length() > 0);
		assertEquals("door", first.getText().toString());

		TextView lake = (TextView) activity.findViewById(R.id.hotword_2);
		assertEquals("lake", lake.getText().toString());
		// Tapping a hot word both fills the box and runs the search.
		lake.performClick();
		assertEquals("lake", box.getText().toString());
		TestSupport.await(() -> results.getCount() > 0);
		assertEquals("red bike by the lake", result(0));
	}

	@Test
	public void historyListsReusesAndClears() throws Exception {
		open();
		box.setText("bike");
		activity.findViewById(R.id.top_search_button).performClick();
		TestSupport.await(() -> results.getCount() == 1 && result(0).contains("bike"));
		box.setText("car");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestSupport.await(() -> results.getCount() == 1 && result(0).contains("car"));

		// Tapping the box shows the history, newest first: "car" and then "bike".
		box.performClick();
		ListView history = (ListView) activity.findViewById(R.id.history_list);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_history).getVisibility());
		assertEquals(2, history.getAdapter().getCount());
		assertEquals("car", ((SearchHisBean) history.getAdapter().getItem(0)).getStr_his());
		assertEquals("bike", ((SearchHisBean) history.getAdapter().getItem(1)).getStr_his());

		history.getAdapter().getView(1, null, history).performClick();
		assertEquals("bike", box.getText().toString());
		TestSupport.await(() -> results.getCount() == 1 && result(0).contains("bike"));

		// top_cancel empties both the shown history and the SearchHisBean table.
		activity.findViewById(R.id.top_cancel).performClick();
		assertEquals(0, history.getAdapter().getCount());
		assertTrue(VehicleApp.getInstance().getDbHelper().findAll(SearchHisBean.class).isEmpty());
	}

	@Test
	public void webPageClosesOnTheBackKeyOnly() {
		PubWebViewActivity web = Robolectric.buildActivity(PubWebViewActivity.class).setup().get();
		// A volume key must leave the page open, and only the back key finishes it.
		web.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(web.isFinishing());
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());
	}

	@Test
	public void closedSearchLeavesTheEventBus() {
		ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
		assertTrue(EventBus.getDefault().isRegistered(search.get()));
		search.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(search.get()));
	}
}
