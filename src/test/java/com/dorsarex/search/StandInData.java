package com.dorsarex.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorsarex.TestSupport;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.entity.UserBean;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Puts users and posts into the server stand-in through its own endpoints, as other clients would. */
public class StandInData {

	public static JSONObject call(String pathAndQuery) throws Exception {
		try (InputStream in = new URL("http://app.example/" + DesEncryptor.encrypt(pathAndQuery)).openStream()) {
			return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Registers a user and logs it in at the given place. */
	public static UserBean user(TestSupport standIn, String phone, double longitude, double latitude) throws Exception {
		call("/app/vuser/sendMsg.do?login_name=" + phone);
		call("/app/vuser/register.do?login_name=" + phone + "&password=secret&code=" + standIn.server.sentCode(phone));
		return call("/app/vuser/loginChecked.do?login_name=" + phone + "&password=secret&longitude=" + longitude
				+ "&latitude=" + latitude).getObject("sysUser", UserBean.class);
	}

	/** Publishes a post and returns its id. */
	public static String post(UserBean user, String content) throws Exception {
		call("/app/bizNews/saveBizNews.do?user_id=" + user.getId() + "&file_url=a.jpg&news_content="
				+ URLEncoder.encode(content, "UTF-8"));
		return call("/app/bizNews/queryBizNewsPage.do?rows=1&page=1").getJSONArray("rows").getJSONObject(0).getString("id");
	}
}
