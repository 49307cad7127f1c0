package com.dorsarex.search;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorsarex.TestSupport;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.entity.UserBean;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Puts users, posts, follows and collects into the server stand-in through its own endpoints, as other clients would. */
public class StandInData {

	public static JSONObject call(String pathAndQuery) throws Exception {
		// The whole path and query are encrypted with DesEncryptor and put after the host. Values
		// must be URL-encoded before the call.
		try (InputStream in = new URL("http://app.example/" + DesEncryptor.encrypt(pathAndQuery)).openStream()) {
			return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Registers a user (its name is the number, its password "secret") and logs it in at the given place. */
	public static UserBean user(TestSupport standIn, String phone, double longitude, double latitude) throws Exception {
		// A code has to be sent first so the server can hand it back through sentCode.
		call("/app/vuser/sendMsg.do?login_name=" + phone);
		call("/app/vuser/register.do?login_name=" + phone + "&password=secret&code=" + standIn.server.sentCode(phone));
		// The login carries the place, so it is where distances are measured from.
		return call("/app/vuser/loginChecked.do?login_name=" + phone + "&password=secret&longitude=" + longitude
				+ "&latitude=" + latitude).getObject("sysUser", UserBean.class);
	}

	/** Publishes a post and returns its id. */
	public static String post(UserBean user, String content) throws Exception {
		call("/app/bizNews/saveBizNews.do?user_id=" + user.getId() + "&file_url=a.jpg&news_content="
				+ URLEncoder.encode(content, "UTF-8"));
		// The one-row first page is taken as the new post, which relies on newest-first order.
		return call("/app/bizNews/queryBizNewsPage.do?rows=1&page=1").getJSONArray("rows").getJSONObject(0).getString("id");
	}

	public static void follow(UserBean from, UserBean to) throws Exception {
		call("/app/bizAttention/saveBizAttention.do?user_id=" + from.getId() + "&auser_id=" + to.getId() + "&type=1");
	}

	public static void collect(UserBean user, String newsId) throws Exception {
		call("/app/bizCollect/collect.do?user_id=" + user.getId() + "&news_id=" + newsId + "&type=1");
	}

	/** The user as the stand-in keeps it (with its counts). */
	public static JSONObject profile(UserBean user) throws Exception {
		return call("/app/vuser/getVUserById.do?id=" + user.getId());
	}

	/** Logs the app in as the user, as LoginResponseCallback leaves it. */
	public static void logIn(UserBean user) {
		// The database copy is what screens read back, as localUser in SettingsTest does.
		VehicleApp.getInstance().getDbHelper().save(user);
		VehicleApp.getInstance().setUser(user);
	}

	/** The rows of a profile list after its two header places (row 0 is the header, row 1 the tab strip). */
	public static <T> List<T> rows(PullToRefreshListView list, Class<T> type) {
		ListAdapter adapter = ((ListView) list.getRefreshableView()).getAdapter();
		List<T> rows = new ArrayList<T>();
		// Starts at 2 to skip the header and the tab strip. A missing adapter gives an empty list.
		for (int i = 2; adapter != null && i < adapter.getCount(); i++) {
			if (type.isInstance(adapter.getItem(i))) {
				rows.add(type.cast(adapter.getItem(i)));
			}
		}
		return rows;
	}
}
