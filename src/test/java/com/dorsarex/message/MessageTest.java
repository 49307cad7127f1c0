/*
 * Covers the message screens fed by pushes and by UmengMessageBean rows saved through the app's
 * DatabaseHelper. Opening a comment push through PushAgent starts MessageActivity, whose comment
 * entry starts MessagePlActivity with msgType 1; that list shows the stored message, and a tap
 * opens the post in DetailPageActivity. Other tests fill the database directly to check paging of
 * the list and the read marker on reused rows, and one checks that a received notification is
 * posted with its title and text.
 */
package com.dorsarex.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.activity.MessageActivity;
import com.dorsarex.activity.MessagePlActivity;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.UmengMessageBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshSwipteListView;
import com.dorsarex.search.StandInData;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.HashSet;

/** A pushed comment message is stored, listed under comments (not likes) and opens its post. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	@Test
	public void pushedCommentShowsUnderCommentsAndOpensItsPost() throws Exception {
		// Two users: me owns the post and is set as the app's user, and other is the sender named
		// in the push.
		UserBean me = StandInData.user(standIn, "13800000011", 116.4, 39.9);
		UserBean other = StandInData.user(standIn, "13800000012", 116.4, 39.9);
		String postId = StandInData.post(me, "my photo");
		VehicleApp app = VehicleApp.getInstance();
		app.setUser(me);

		UMessage push = new UMessage();
		// The extras carry msgtype 1 for a comment, the post id in nid, and the sender's id, name
		// and time.
		push.extra = new HashMap<String, String>();
		push.extra.put("msgtype", "1");
		push.extra.put("nid", postId);
		push.extra.put("user_id", other.getId());
		push.extra.put("user_name", "Other");
		push.extra.put("time", "2024-05-01 10:00:00");
		PushAgent.getInstance(app).open(push);

		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
		MessageActivity overview = Robolectric.buildActivity(MessageActivity.class, started).setup().get();
		overview.findViewById(R.id.ll_comment).performClick();
		Intent comments = shadowOf(overview).getNextStartedActivity();
		assertEquals("1", comments.getStringExtra("msgType"));

		// A likes list, msgType 3, shows its empty layout because the only stored message is a
		// comment.
		MessagePlActivity likes = Robolectric.buildActivity(MessagePlActivity.class,
				new Intent(app, MessagePlActivity.class).putExtra("msgType", "3")).setup().get();
		assertEquals(View.VISIBLE, likes.findViewById(R.id.empty_layout).getVisibility());

		MessagePlActivity list = Robolectric.buildActivity(MessagePlActivity.class, comments).setup().get();
		ListView rows = ((PullToRefreshSwipteListView) list.findViewById(R.id.pullRefreshList)).getRefreshableView();
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("Other", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("    评论了您的作品", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

		// The detail start is awaited, not read at once, since it does not happen within the
		// click.
		rows.performItemClick(row, 0, 0);
		TestSupport.await(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(postId, String.valueOf(((HomeDataDetailBean) detail.getSerializableExtra("homeBean")).getId()));
	}

	@Test
	public void pullsListEachStoredMessageOnceAPageAtATime() throws Exception {
		VehicleApp app = VehicleApp.getInstance();
		// Twenty likes with times ending 10 to 29, so each time is distinct and sorts in order as
		// text.
		for (int i = 10; i < 30; i++) {
			UmengMessageBean stored = new UmengMessageBean();
			stored.setMsgtype("3");
			stored.setTime("2024-05-01 10:00:" + i);
			app.getDbHelper().save(stored);
		}
		MessagePlActivity page = Robolectric.buildActivity(MessagePlActivity.class,
				new Intent(app, MessagePlActivity.class).putExtra("msgType", "3")).setup().get();
		PullToRefreshSwipteListView pull = (PullToRefreshSwipteListView) page.findViewById(R.id.pullRefreshList);
		ListView rows = pull.getRefreshableView();
		assertEquals(20, rows.getAdapter().getCount());

		// A pull reloads just the first page of 15, newest first, so the time ending 29 leads.
		// Scrolling to row 14 loads the next page, and the set of twenty times shows that the 5
		// added rows are the remaining ones, with no repeats.
		pull.setRefreshing();
		assertEquals(15, rows.getAdapter().getCount());
		assertEquals("2024-05-01 10:00:29", ((UmengMessageBean) rows.getAdapter().getItem(0)).getTime());
		rows.setSelection(14);
		TestSupport.await(() -> rows.getAdapter().getCount() == 20);
		HashSet<String> times = new HashSet<String>();
		for (int i = 0; i < 20; i++) {
			times.add(((UmengMessageBean) rows.getAdapter().getItem(i)).getTime());
		}
		assertEquals(20, times.size());
	}

	@Test
	public void recycledReadRowShowsTheIconOfAnUnreadMessage() throws Exception {
		VehicleApp app = VehicleApp.getInstance();
		for (String status : new String[] { "2001", "2002" }) {
			UmengMessageBean stored = new UmengMessageBean();
			stored.setMsgtype("3");
			stored.setMessageStatus(status);
			// status.substring(2) gives 01 and 02, so the 2002 message is the newer one.
			stored.setTime("2024-05-01 10:00:" + status.substring(2));
			app.getDbHelper().save(stored);
		}
		MessagePlActivity page = Robolectric.buildActivity(MessagePlActivity.class,
				new Intent(app, MessagePlActivity.class).putExtra("msgType", "3")).setup().get();
		ListView rows = ((PullToRefreshSwipteListView) page.findViewById(R.id.pullRefreshList)).getRefreshableView();
		// Newest first, so row 1 is the 2001 message with its icon gone; passing that view back as
		// convertView for row 0, the 2002 message, must return the same view with the icon
		// visible.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals(View.GONE, row.findViewById(R.id.img_icon).getVisibility());
		assertEquals(row, rows.getAdapter().getView(0, row, rows));
		assertEquals(View.VISIBLE, row.findViewById(R.id.img_icon).getVisibility());
	}

	@Test
	public void arrivingNotificationIsPosted() throws Exception {
		UMessage push = new UMessage();
		// The push is handed straight to receiveNotification; the first notification the manager
		// holds is then checked for its title and content text.
		push.builder_id = 1;
		push.title = "新评论";
		push.text = "Other 评论了您的作品";
		PushAgent.getInstance(VehicleApp.getInstance()).receiveNotification(push);
		NotificationManager manager = (NotificationManager) VehicleApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("新评论", shadowOf(posted).getContentTitle().toString());
		assertEquals("Other 评论了您的作品", shadowOf(posted).getContentText().toString());
	}
}
