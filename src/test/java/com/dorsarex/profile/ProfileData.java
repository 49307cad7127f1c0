package com.dorsarex.profile;

import static java.nio.charset.StandardCharsets.UTF_8;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Users, posts, follows and collects made on the stand-in through the app's own API, and reads of the profile lists. */
final class ProfileData {

	private final TestSupport standIn;

	ProfileData(TestSupport standIn) {
		this.standIn = standIn;
	}

	static JSONObject call(String pathAndQuery) throws Exception {
		URL url = new URL("http://app-server.example/" + DesEncryptor.encrypt(pathAndQuery));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try (InputStream in = connection.getInputStream()) {
			return JSON.parseObject(new String(in.readAllBytes(), UTF_8));
		}
	}

	/** Registers the phone number (its name is the number) and returns the user as login hands it back. */
	UserBean user(String phone) throws Exception {
		call("/app/vuser/sendMsg.do?login_name=" + phone);
		call("/app/vuser/register.do?login_name=" + phone + "&password=pw&code=" + standIn.server.sentCode(phone));
		return login(phone);
	}

	static UserBean login(String phone) throws Exception {
		JSONObject user = call("/app/vuser/loginChecked.do?login_name=" + phone + "&password=pw").getJSONObject("sysUser");
		return JSON.parseObject(user.toJSONString(), UserBean.class);
	}

	/** Publishes a post and returns its id. */
	static String post(UserBean user, String text) throws Exception {
		call("/app/bizNews/saveBizNews.do?user_id=" + user.getId() + "&news_content=" + text + "&file_url=http://media.example/" + text + ".jpg");
		return call("/app/bizNews/queryBizNewsByUserIdPage.do?rows=1&page=1&user_id=0&other_user_id=" + user.getId())
				.getJSONArray("rows").getJSONObject(0).getString("id");
	}

	static void follow(UserBean from, UserBean to) throws Exception {
		call("/app/bizAttention/saveBizAttention.do?user_id=" + from.getId() + "&auser_id=" + to.getId() + "&type=1");
	}

	static void collect(UserBean user, String newsId) throws Exception {
		call("/app/bizCollect/collect.do?user_id=" + user.getId() + "&news_id=" + newsId + "&type=1");
	}

	static int fansOf(UserBean user) throws Exception {
		return call("/app/vuser/getVUserById.do?id=" + user.getId() + "&user_id=0").getIntValue("fansNum");
	}

	static int collectsOf(UserBean user) throws Exception {
		return call("/app/vuser/getVUserById.do?id=" + user.getId() + "&user_id=0").getIntValue("collectNum");
	}

	/** Logs the app in as the user, as LoginResponseCallback leaves it. */
	static void logIn(UserBean user) {
		VehicleApp.getInstance().getDbHelper().save(user);
		VehicleApp.getInstance().setUser(user);
	}

	/** The rows after the list's two header places (row 0 is the header, row 1 the tab strip). */
	static <T> List<T> rows(PullToRefreshListView list, Class<T> type) {
		ListAdapter adapter = ((ListView) list.getRefreshableView()).getAdapter();
		List<T> rows = new ArrayList<T>();
		for (int i = 2; adapter != null && i < adapter.getCount(); i++) {
			if (type.isInstance(adapter.getItem(i))) {
				rows.add(type.cast(adapter.getItem(i)));
			}
		}
		return rows;
	}
}
