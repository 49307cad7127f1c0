/*
 * Stand-in for the app server's data and rules behind /app/... (users, SMS codes, posts, comments, praises,
 * collects, follows, reports, searched words, themes) and for the Qiniu bucket (upload tokens, stored files).
 * Themes are made by the server's operator (createTheme: an id, a name, a cover picture). The recommend feed (type=3)
 * lists each theme first as a card row (activity_theme = its id, activity_theme_type "1", activitythemename, file_url =
 * its cover), then the posts; every post, one published into a theme (activity_theme = its id) too, is a type "0" row,
 * and a theme's page lists the posts whose activity_theme is its id.
 * Everything lives in memory; a new instance starts empty. StandInServer does the HTTP side.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class AppBackend {

	static final String MEDIA = "http://media.example/";
	/** Values the app passes through URLEncoder.encode (the rest arrive raw). */
	private static final Map<String, Set<String>> ENCODED = Map.of(
			"vuser/register.do", Set.of("login_name", "password"),
			"vuser/sendMsg.do", Set.of("login_name"),
			"vuser/updatePassword.do", Set.of("login_name", "password", "oldPassword"),
			"vuser/updateSysUser.do", Set.of("name", "label"),
			"bizNews/saveBizNews.do", Set.of("news_content"));

	private final Map<String, JSONObject> users = new LinkedHashMap<>();
	private final Map<String, JSONObject> news = new LinkedHashMap<>();
	private final Map<String, JSONObject> comments = new LinkedHashMap<>();
	private final Map<String, Set<String>> praises = new HashMap<>(); // "n<newsId>" / "c<commentId>" -> praiser ids
	private final List<JSONObject> collects = new ArrayList<>();
	private final List<JSONObject> follows = new ArrayList<>();
	private final List<JSONObject> reports = new ArrayList<>();
	private final Map<String, Integer> searches = new LinkedHashMap<>();
	private final Map<String, JSONObject> themes = new LinkedHashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private final byte[] secret = new byte[20];
	private int seq;

	AppBackend() {
		// The signing secret is drawn at random for each instance, so an upload token from one
		// instance fails tokenOk on another; Qiniu signs with the account's fixed secret key.
		random.nextBytes(secret);
	}

	/** Answers /app/<action>?<query>; null for an unknown action. */
	synchronized JSONObject call(String action, String query) {
		Map<String, String> p = parse(action, query);
		switch (action) {
		case "vuser/register.do": return register(p);
		case "vuser/loginChecked.do": return login(p);
		case "vuser/sendMsg.do": return sendMsg(p);
		case "vuser/updatePassword.do": return updatePassword(p);
		case "vuser/updateSysUser.do": return updateUser(p);
		case "vuser/getVUserById.do": return userInfo(p);
		case "vuser/queryVUserPageBYJwd.do": return nearby(p);
		case "bizNews/queryBizNewsPage.do": return newsPage(p);
		case "bizNews/queryBizNewsByUserIdPage.do": return userNewsPage(p);
		case "bizNews/saveBizNews.do": return saveNews(p);
		case "bizNews/deleteBizNews.do": return deleteNews(p);
		case "bizNews/getQiNiuToken.do": return new JSONObject(Map.of("token", uploadToken()));
		case "praise/praise.do": return praise(p);
		case "bizCollect/collect.do": return collect(p);
		case "bizCollect/queryBizCollectPage.do": return collectPage(p);
		case "bizAttention/saveBizAttention.do": return follow(p);
		case "bizAttention/queryBizAttentionPage.do": return followPage(p);
		case "bizComment/queryBizCommentPage.do": return commentPage(p);
		case "bizComment/saveBizComment.do": return saveComment(p);
		case "bizComment/deleteBizComment.do": return deleteComment(p);
		case "bizReport/saveBizReport.do": return report(p);
		case "bizHotWord/getHotWord.do": return hotWords();
		default: return null;
		}
	}

	/** The last SMS code sent to a phone, as its inbox would show it. */
	synchronized String sentCode(String phone) {
		return codes.get(phone);
	}

	/** Creates a theme as the server's operator does; returns its id. */
	synchronized String createTheme(String name, String coverUrl) {
		JSONObject t = new JSONObject();
		t.put("activity_theme", String.valueOf(themes.size() + 1));
		t.put("activity_theme_type", "1");
		t.put("activitythemename", name);
		t.put("file_url", coverUrl);
		themes.put(t.getString("activity_theme"), t);
		return t.getString("activity_theme");
	}

	// ---------------------------------------------------------------- users

	private JSONObject register(Map<String, String> p) {
		String phone = s(p, "login_name"), password = s(p, "password");
		if (phone.isEmpty() || password.isEmpty()) return fail("手机号和密码不能为空");
		if (byPhone(phone) != null) return fail("该手机号已注册");
		if (!s(p, "code").equals(codes.get(phone))) return fail("验证码错误");
		codes.remove(phone);
		JSONObject u = new JSONObject();
		u.put("id", String.valueOf(++seq));
		u.put("phone", phone);
		u.put("password", password);
		u.put("name", phone);
		u.put("sex", 0);
		users.put(u.getString("id"), u);
		return ok();
	}

	private JSONObject login(Map<String, String> p) {
		JSONObject u = byPhone(s(p, "login_name"));
		if (u == null || !u.getString("password").equals(s(p, "password"))) {
			JSONObject r = fail("用户名或密码错误");
			r.put("sysUser", profile(new JSONObject()));
			return r;
		}
		try {
			double lng = Double.parseDouble(s(p, "longitude")), lat = Double.parseDouble(s(p, "latitude"));
			u.put("lng", lng);
			u.put("lat", lat);
		} catch (NumberFormatException ignored) {
		}
		JSONObject r = ok();
		r.put("sysUser", profile(u));
		return r;
	}

	private JSONObject sendMsg(Map<String, String> p) {
		String phone = s(p, "login_name");
		if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		// No SMS goes out in this stub: the code is only printed and kept in codes, where sentCode
		// reads it.
		System.out.println("[standin sms] to " + phone + ": 您的验证码是 " + code);
		return ok();
	}

	private JSONObject updatePassword(Map<String, String> p) {
		String phone = s(p, "login_name");
		JSONObject u = byPhone(phone);
		if (u == null) return fail("用户不存在");
		if (!s(p, "code").isEmpty()) {
			if (!s(p, "code").equals(codes.get(phone))) return fail("验证码错误");
			codes.remove(phone);
		} else if (!u.getString("password").equals(s(p, "oldPassword"))) {
			return fail("原密码错误");
		}
		if (s(p, "password").isEmpty()) return fail("新密码不能为空");
		u.put("password", s(p, "password"));
		return ok();
	}

	private JSONObject updateUser(Map<String, String> p) {
		JSONObject u = users.get(s(p, "id"));
		if (u == null) return fail("用户不存在");
		for (String k : new String[] { "name", "label", "pic_url" }) {
			if (p.containsKey(k)) u.put(k, p.get(k));
		}
		if (p.containsKey("sex")) u.put("sex", num(p.get("sex"), 0));
		return ok();
	}

	private JSONObject userInfo(Map<String, String> p) {
		JSONObject u = users.get(s(p, "id"));
		JSONObject r = profile(u == null ? new JSONObject() : u);
		r.put("message", u == null ? "fail" : "success");
		r.put("is_attention", follows(viewer(p, "user_id", "user_name"), s(p, "id")) ? 1 : 0);
		return r;
	}

	/** Users who logged in with a location, nearest first. */
	private JSONObject nearby(Map<String, String> p) {
		String me = s(p, "user_id");
		double lng, lat;
		try {
			lng = Double.parseDouble(s(p, "longitude"));
			lat = Double.parseDouble(s(p, "latitude"));
		} catch (NumberFormatException e) {
			JSONObject u = users.get(me);
			if (u == null || !u.containsKey("lat")) return page(new ArrayList<JSONObject>(), p, x -> x);
			lng = u.getDoubleValue("lng");
			lat = u.getDoubleValue("lat");
		}
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject u : users.values()) {
			if (u.getString("id").equals(me) || !u.containsKey("lat")) continue;
			double d = distance(lat, lng, u.getDoubleValue("lat"), u.getDoubleValue("lng"));
			JSONObject r = new JSONObject();
			r.put("id", u.getString("id"));
			r.put("name", g(u, "name"));
			r.put("label", g(u, "label"));
			r.put("pic_url", avatar(u));
			r.put("sex", u.getIntValue("sex"));
			r.put("meters", d);
			r.put("distance", d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000));
			r.put("is_attention", follows(me, u.getString("id")) ? 1 : 0);
			rows.add(r);
		}
		rows.sort(Comparator.comparingDouble(r -> r.getDoubleValue("meters")));
		rows.forEach(r -> r.remove("meters"));
		return page(rows, p, x -> x);
	}

	// ---------------------------------------------------------------- posts

	private JSONObject newsPage(Map<String, String> p) {
		String viewer = viewer(p, "user_id", "user_name"), word = s(p, "news_content").trim();
		List<JSONObject> list = newestFirst(news.values());
		if (p.containsKey("id")) list.removeIf(n -> !n.getString("id").equals(p.get("id")));
		if (!s(p, "activity_theme").isEmpty()) list.removeIf(n -> !s(p, "activity_theme").equals(g(n, "activity_theme")));
		if (!word.isEmpty()) {
			list.removeIf(n -> !g(n, "news_content").contains(word));
			if (num(p.get("page"), 1) == 1) searches.merge(word, 1, Integer::sum);
		}
		if ("2".equals(p.get("type"))) { // hot: most praised and commented first
			list.sort(Comparator.comparingInt((JSONObject n) -> -(praiseCount("n" + n.getString("id")) + commentCount(n.getString("id")))));
		}
		List<JSONObject> rows = new ArrayList<>("3".equals(p.get("type")) ? themes.values() : List.of()); // recommend: theme cards first
		list.forEach(n -> rows.add(newsRow(n, viewer)));
		JSONObject r = page(rows, p, x -> x);
		r.put("message", "success");
		return r;
	}

	private JSONObject userNewsPage(Map<String, String> p) {
		String viewer = viewer(p, "user_id", "user_name"), owner = viewer(p, "other_user_id", "other_user_name");
		List<JSONObject> list = newestFirst(news.values());
		list.removeIf(n -> !n.getString("user_id").equals(owner));
		return page(list, p, n -> newsRow(n, viewer));
	}

	private JSONObject saveNews(Map<String, String> p) {
		if (!users.containsKey(s(p, "user_id"))) return fail("请先登录");
		String url = s(p, "file_url"), urls = s(p, "file_urls");
		if (urls.isEmpty()) urls = url;
		if (url.isEmpty()) url = urls.split(",")[0];
		if (url.isEmpty() && s(p, "news_content").isEmpty()) return fail("内容不能为空");
		JSONObject n = new JSONObject();
		for (String k : new String[] { "user_id", "news_content", "platform", "longitudeandlatitude", "province", "city", "area", "street", "activity_theme" }) {
			n.put(k, s(p, k));
		}
		n.put("id", String.valueOf(++seq));
		n.put("file_url", url);
		n.put("file_urls", urls);
		n.put("create_time", now());
		news.put(n.getString("id"), n);
		return ok();
	}

	private JSONObject deleteNews(Map<String, String> p) {
		JSONObject n = news.get(s(p, "id"));
		if (n == null) return fail("动态不存在");
		if (!n.getString("user_id").equals(s(p, "user_id"))) return fail("只能删除自己的动态");
		news.remove(n.getString("id"));
		praises.remove("n" + n.getString("id"));
		for (Iterator<JSONObject> it = comments.values().iterator(); it.hasNext();) {
			JSONObject c = it.next();
			if (!c.getString("nid").equals(n.getString("id"))) continue;
			praises.remove("c" + c.getString("id"));
			it.remove();
		}
		collects.removeIf(c -> c.getString("news_id").equals(n.getString("id")));
		return ok();
	}

	private JSONObject newsRow(JSONObject n, String viewer) {
		String id = n.getString("id"), author = n.getString("user_id");
		JSONObject a = user(author);
		JSONObject r = new JSONObject();
		r.put("id", Integer.valueOf(id));
		for (String k : new String[] { "news_content", "file_url", "file_urls", "create_time", "platform", "longitudeandlatitude", "street", "activity_theme" }) {
			r.put(k, g(n, k));
		}
		r.put("state", "1");
		r.put("currenttime", now());
		r.put("praise_count", String.valueOf(praiseCount("n" + id)));
		r.put("comment_count", String.valueOf(commentCount(id)));
		r.put("collect_count", String.valueOf(collects.stream().filter(c -> c.getString("news_id").equals(id)).count()));
		r.put("user_id", author);
		r.put("user_name", g(a, "name"));
		r.put("pic_url", avatar(a));
		r.put("is_praise", flag(praises.getOrDefault("n" + id, Set.of()).contains(viewer)));
		r.put("is_attention", flag(follows(viewer, author)));
		r.put("is_collect", flag(findCollect(viewer, id) != null));
		r.put("activity_theme_type", "0");
		return r;
	}

	// ---------------------------------------------------------------- praises, collects, follows

	private JSONObject praise(Map<String, String> p) {
		String from = s(p, "praise_from_id"), target;
		if (from.isEmpty()) return fail("缺少点赞用户");
		if (!s(p, "praise_cid").isEmpty()) {
			JSONObject c = comments.get(p.get("praise_cid"));
			if (c == null || "1".equals(c.getString("is_delete"))) return fail("评论不存在");
			target = "c" + c.getString("id");
		} else {
			if (!news.containsKey(s(p, "praise_news_id"))) return fail("动态不存在");
			target = "n" + p.get("praise_news_id");
		}
		Set<String> who = praises.computeIfAbsent(target, k -> new HashSet<>());
		if ("1".equals(p.get("type"))) who.add(from);
		else if ("0".equals(p.get("type"))) who.remove(from);
		else return fail("参数错误");
		return ok();
	}

	private JSONObject collect(Map<String, String> p) {
		String me = s(p, "user_id"), newsId = s(p, "news_id");
		if (!users.containsKey(me)) return fail("请先登录");
		if (!news.containsKey(newsId)) return fail("动态不存在");
		JSONObject c = findCollect(me, newsId);
		if ("1".equals(p.get("type"))) {
			if (c == null) {
				c = new JSONObject();
				c.put("id", String.valueOf(++seq));
				c.put("user_id", me);
				c.put("news_id", newsId);
				c.put("remark", s(p, "remark"));
				c.put("create_date", now());
				collects.add(c);
			}
		} else if ("0".equals(p.get("type"))) {
			collects.remove(c);
		} else {
			return fail("参数错误");
		}
		return ok();
	}

	/** Posts collected by user_id (anonymous callers may name that user as the first user_name). */
	private JSONObject collectPage(Map<String, String> p) {
		String owner = viewer(p, "user_id", "user_name");
		String viewer = !s(p, "id").isEmpty() ? p.get("id") : p.containsKey("user_id") ? s(p, "user_name") : "";
		List<JSONObject> list = newestFirst(collects);
		list.removeIf(c -> !c.getString("user_id").equals(owner));
		return page(list, p, c -> {
			JSONObject n = news.get(c.getString("news_id")), r = newsRow(n, viewer);
			r.put("col_user_id", n.getString("user_id"));
			r.put("col_user_name", r.getString("user_name"));
			r.put("id", Integer.valueOf(c.getString("id")));
			r.put("news_id", n.getString("id"));
			r.put("user_id", owner);
			r.put("user_name", g(user(owner), "name"));
			r.put("remark", c.getString("remark"));
			r.put("create_date", c.getString("create_date"));
			r.put("is_attention", follows(viewer, n.getString("user_id")) ? 1 : 0);
			return r;
		});
	}

	private JSONObject follow(Map<String, String> p) {
		String from = s(p, "user_id"), to = s(p, "auser_id");
		if (!users.containsKey(from) || !users.containsKey(to)) return fail("用户不存在");
		if (from.equals(to)) return fail("不能关注自己");
		if ("1".equals(p.get("type"))) {
			if (!follows(from, to)) {
				JSONObject f = new JSONObject();
				f.put("id", String.valueOf(++seq));
				f.put("user_id", from);
				f.put("auser_id", to);
				f.put("create_time", now());
				follows.add(f);
			}
		} else if ("2".equals(p.get("type"))) {
			follows.removeIf(f -> f.getString("user_id").equals(from) && f.getString("auser_id").equals(to));
		} else {
			return fail("参数错误");
		}
		return ok();
	}

	/** user_id=X: the people X follows; auser_id=X: X's fans. id is the viewer (0 when anonymous). */
	private JSONObject followPage(Map<String, String> p) {
		String viewer = s(p, "id");
		boolean fans = s(p, "user_id").isEmpty();
		String owner = fans ? s(p, "auser_id") : s(p, "user_id");
		List<JSONObject> list = newestFirst(follows);
		list.removeIf(f -> !f.getString(fans ? "auser_id" : "user_id").equals(owner));
		return page(list, p, f -> {
			JSONObject other = user(f.getString(fans ? "user_id" : "auser_id"));
			JSONObject r = new JSONObject();
			r.put("id", f.getString("id"));
			r.put("user_id", f.getString("user_id"));
			r.put("user_name", g(user(f.getString("user_id")), "name"));
			r.put("auser_id", f.getString("auser_id"));
			r.put("auser_name", g(other, "name")); // the fans lists show auser_name too: there it is the fan
			r.put("pic_url", avatar(other));
			r.put("label", g(other, "label"));
			r.put("create_time", f.getString("create_time"));
			boolean on = follows(viewer, other.getString("id"));
			r.put("is_attention", fans ? (Object) flag(on) : (Object) (on ? 1 : 0));
			return r;
		});
	}

	// ---------------------------------------------------------------- comments, reports, search words

	private JSONObject commentPage(Map<String, String> p) {
		String viewer = viewer(p, "curUserID", "deviceID"), nid = s(p, "nid");
		List<JSONObject> list = newestFirst(comments.values());
		list.removeIf(c -> !c.getString("nid").equals(nid) || "1".equals(c.getString("is_delete")));
		String count = String.valueOf(list.size());
		JSONObject r = page(list, p, c -> {
			JSONObject parent = comments.get(c.getString("pid")), author = user(c.getString("user_id"));
			JSONObject row = new JSONObject();
			row.put("id", Integer.valueOf(c.getString("id")));
			row.put("nid", Integer.valueOf(nid));
			row.put("pid", parent == null ? 0 : Integer.valueOf(parent.getString("id")));
			row.put("user_id", Integer.valueOf(c.getString("user_id")));
			row.put("user_name", g(author, "name"));
			row.put("puser_id", parent == null ? "" : parent.getString("user_id"));
			row.put("puser_name", parent == null ? "" : g(user(parent.getString("user_id")), "name"));
			row.put("pic_url", avatar(author));
			row.put("comment_content", c.getString("comment_content"));
			row.put("create_time", c.getString("create_time"));
			row.put("praise_count", String.valueOf(praiseCount("c" + c.getString("id"))));
			row.put("is_praise", flag(praises.getOrDefault("c" + c.getString("id"), Set.of()).contains(viewer)));
			row.put("is_delete", "0");
			row.put("state", reports.stream().anyMatch(x -> x.getString("cid").equals(c.getString("id"))) ? "2" : "1");
			row.put("comment_count", count);
			return row;
		});
		r.put("message", "success");
		return r;
	}

	private JSONObject saveComment(Map<String, String> p) {
		if (!users.containsKey(s(p, "user_id"))) return fail("请先登录");
		if (!news.containsKey(s(p, "nid"))) return fail("动态不存在");
		if (s(p, "comment_content").trim().isEmpty()) return fail("评论内容不能为空");
		JSONObject parent = comments.get(s(p, "pid"));
		if (num(p.get("pid"), 0) > 0 && (parent == null || !parent.getString("nid").equals(p.get("nid")))) return fail("回复的评论不存在");
		JSONObject c = new JSONObject();
		c.put("id", String.valueOf(++seq));
		c.put("nid", p.get("nid"));
		c.put("pid", parent == null ? "0" : parent.getString("id"));
		c.put("user_id", p.get("user_id"));
		c.put("comment_content", p.get("comment_content"));
		c.put("create_time", now());
		c.put("is_delete", "0");
		comments.put(c.getString("id"), c);
		JSONObject r = ok();
		r.put("id", Integer.valueOf(c.getString("id")));
		return r;
	}

	private JSONObject deleteComment(Map<String, String> p) {
		JSONObject c = comments.get(s(p, "id"));
		if (c == null || "1".equals(c.getString("is_delete"))) return fail("评论不存在");
		String me = s(p, "user_id");
		if (me.isEmpty()) return fail("请先登录");
		if (!me.equals(c.getString("user_id")) && !me.equals(news.get(c.getString("nid")).getString("user_id"))) return fail("无权删除该评论");
		c.put("is_delete", "1");
		return ok();
	}

	private JSONObject report(Map<String, String> p) {
		String who = viewer(p, "user_id", "username");
		if (who.isEmpty()) return fail("缺少举报人");
		if (!comments.containsKey(s(p, "cid"))) return fail("评论不存在");
		JSONObject r = new JSONObject();
		r.put("id", String.valueOf(++seq));
		r.put("user_id", who);
		r.put("cid", p.get("cid"));
		r.put("create_time", now());
		reports.add(r);
		return ok();
	}

	/** Searched words, most searched first. */
	private JSONObject hotWords() {
		List<String> words = searches.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
				.limit(10).map(Map.Entry::getKey).collect(Collectors.toList());
		JSONObject r = ok();
		r.put("rows", words);
		return r;
	}

	// ---------------------------------------------------------------- Qiniu bucket

	/** An upload token as Qiniu issues it: accessKey:sign:urlsafe-base64(policy). */
	String uploadToken() {
		// Qiniu builds the token from the account's own access key and a policy whose scope names
		// the caller's bucket; this stub fixes both the access key and the scope at "standin" and
		// always sets the deadline one hour ahead.
		String policy = b64(JSON.toJSONString(Map.of("scope", "standin", "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
		return "standin:" + b64(hmac(policy)) + ":" + policy;
	}

	boolean tokenOk(String token) {
		String[] t = token == null ? new String[0] : token.split(":");
		// Only the HMAC signature and the deadline are checked; the access key in t[0] and the
		// policy's scope are never looked at, unlike Qiniu, which also checks them against the
		// account and the bucket.
		if (t.length != 3 || !b64(hmac(t[2])).equals(t[1])) return false;
		try {
			return JSON.parseObject(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getLongValue("deadline") > System.currentTimeMillis() / 1000;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Stores a file under key (the hash when no key is given); answers {key, hash}. */
	synchronized JSONObject store(String key, byte[] data) {
		String hash = etag(data);
		key = key == null ? hash : key;
		files.put(key, data);
		JSONObject r = new JSONObject();
		r.put("key", key);
		r.put("hash", hash);
		return r;
	}

	synchronized byte[] file(String key) {
		return files.get(key);
	}

	/** mkblk: opens a block with its first chunk. */
	synchronized JSONObject makeBlock(byte[] chunk) {
		String ctx = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "x" + (++seq);
		blocks.put(ctx, new ByteArrayOutputStream());
		return putChunk(ctx, 0, chunk);
	}

	/** bput: appends a chunk at offset (within the block). */
	synchronized JSONObject putChunk(String ctx, long offset, byte[] chunk) {
		ByteArrayOutputStream block = blocks.get(ctx);
		if (block == null || block.size() != offset) return error("invalid ctx or offset");
		block.write(chunk, 0, chunk.length);
		CRC32 crc = new CRC32();
		crc.update(chunk);
		JSONObject r = new JSONObject();
		r.put("ctx", ctx);
		r.put("checksum", etag(chunk));
		r.put("crc32", crc.getValue());
		r.put("offset", block.size());
		r.put("host", "http://upload.qiniu.com");
		return r;
	}

	/** mkfile: joins the blocks named by ctxs into one file of size bytes. */
	synchronized JSONObject makeFile(long size, String key, String[] ctxs) {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (String ctx : ctxs) {
			ByteArrayOutputStream block = blocks.remove(ctx.trim());
			if (block == null) return error("invalid ctx");
			all.write(block.toByteArray(), 0, block.size());
		}
		if (all.size() != size) return error("file size mismatch");
		return store(key, all.toByteArray());
	}

	// ---------------------------------------------------------------- helpers

	/** Splits the query leniently: first '=' per part, keys trimmed, first of duplicate keys kept, raw comment text kept whole. */
	static Map<String, String> parse(String action, String q) {
		Map<String, String> p = new HashMap<>();
		int c = q.indexOf("comment_content=");
		if (c >= 0) {
			int end = q.lastIndexOf("&nid=") > c ? q.lastIndexOf("&nid=") : q.length();
			p.put("comment_content", q.substring(c + 16, end));
			q = q.substring(0, c) + q.substring(end);
		}
		String last = null;
		for (String part : q.split("&")) {
			int e = part.indexOf('=');
			String k = e > 0 ? part.substring(0, e).trim() : "";
			if (!k.matches("\\w+")) {
				if (last != null && !part.isEmpty()) p.put(last, p.get(last) + "&" + part);
				continue;
			}
			last = p.containsKey(k) ? null : k;
			p.putIfAbsent(k, part.substring(e + 1));
		}
		for (String k : ENCODED.getOrDefault(action, Set.of())) {
			try {
				if (p.containsKey(k)) p.put(k, URLDecoder.decode(p.get(k), StandardCharsets.UTF_8));
			} catch (IllegalArgumentException keepRaw) {
			}
		}
		return p;
	}

	private JSONObject page(List<JSONObject> all, Map<String, String> p, Function<JSONObject, JSONObject> row) {
		int size = Math.max(1, num(p.get("rows"), 10)), page = Math.max(1, num(p.get("page"), 1));
		List<JSONObject> rows = new ArrayList<>();
		for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++) {
			rows.add(row.apply(all.get(i)));
		}
		JSONObject r = new JSONObject();
		r.put("page", page);
		r.put("total", Math.max(1, (all.size() + size - 1) / size));
		r.put("records", all.size());
		r.put("rows", rows);
		return r;
	}

	/** The user as the app's UserBean / PersonInfoBean sees it (counts as strings). */
	private JSONObject profile(JSONObject u) {
		String id = g(u, "id");
		JSONObject r = new JSONObject();
		r.put("id", id);
		r.put("name", g(u, "name"));
		r.put("label", g(u, "label"));
		r.put("pic_url", avatar(u));
		r.put("sex", u.getIntValue("sex"));
		r.put("phone", g(u, "phone"));
		r.put("newsNum", String.valueOf(news.values().stream().filter(n -> n.getString("user_id").equals(id)).count()));
		r.put("collectNum", String.valueOf(collects.stream().filter(c -> c.getString("user_id").equals(id)).count()));
		r.put("attenNum", String.valueOf(follows.stream().filter(f -> f.getString("user_id").equals(id)).count()));
		r.put("fansNum", String.valueOf(follows.stream().filter(f -> f.getString("auser_id").equals(id)).count()));
		return r;
	}

	private JSONObject byPhone(String phone) {
		return users.values().stream().filter(u -> u.getString("phone").equals(phone)).findFirst().orElse(null);
	}

	private JSONObject user(String id) {
		return users.getOrDefault(id, new JSONObject());
	}

	/** Stored avatars may be a bare Qiniu key; the app needs a URL. */
	private static String avatar(JSONObject u) {
		String pic = g(u, "pic_url");
		return pic.isEmpty() || pic.startsWith("http") ? pic : MEDIA + pic;
	}

	private boolean follows(String from, String to) {
		return follows.stream().anyMatch(f -> f.getString("user_id").equals(from) && f.getString("auser_id").equals(to));
	}

	private JSONObject findCollect(String userId, String newsId) {
		return collects.stream().filter(c -> c.getString("user_id").equals(userId) && c.getString("news_id").equals(newsId)).findFirst().orElse(null);
	}

	private int praiseCount(String target) {
		return praises.getOrDefault(target, Set.of()).size();
	}

	private int commentCount(String newsId) {
		return (int) comments.values().stream().filter(c -> c.getString("nid").equals(newsId) && !"1".equals(c.getString("is_delete"))).count();
	}

	private static List<JSONObject> newestFirst(Collection<JSONObject> items) {
		List<JSONObject> list = new ArrayList<>(items);
		Collections.reverse(list);
		return list;
	}

	private static String viewer(Map<String, String> p, String key, String otherKey) {
		return !s(p, key).isEmpty() ? p.get(key) : s(p, otherKey);
	}

	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	/** Qiniu's file hash: 0x16 + sha1 for one 4 MB block, else 0x96 + sha1 of the block sha1s. */
	private static String etag(byte[] data) {
		int block = 4 << 20;
		if (data.length <= block) return b64(concat((byte) 0x16, sha1(data)));
		ByteArrayOutputStream sums = new ByteArrayOutputStream();
		for (int i = 0; i < data.length; i += block) {
			sums.writeBytes(sha1(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
		}
		return b64(concat((byte) 0x96, sha1(sums.toByteArray())));
	}

	private static byte[] concat(byte first, byte[] rest) {
		byte[] r = new byte[rest.length + 1];
		r[0] = first;
		System.arraycopy(rest, 0, r, 1, rest.length);
		return r;
	}

	private static byte[] sha1(byte[] data) {
		try {
			return MessageDigest.getInstance("SHA-1").digest(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private byte[] hmac(String data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(secret, "HmacSHA1"));
			return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String b64(byte[] data) {
		return Base64.getUrlEncoder().encodeToString(data);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String flag(boolean b) {
		return b ? "1" : "0";
	}

	private static String s(Map<String, String> p, String k) {
		return p.getOrDefault(k, "");
	}

	private static String g(JSONObject o, String k) {
		return o == null || o.getString(k) == null ? "" : o.getString(k);
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	private static JSONObject ok() {
		JSONObject r = new JSONObject();
		r.put("message", "success");
		r.put("error", "");
		return r;
	}

	private static JSONObject fail(String error) {
		JSONObject r = new JSONObject();
		r.put("message", "fail");
		r.put("error", error);
		return r;
	}

	private static JSONObject error(String error) {
		return new JSONObject(Map.of("error", error));
	}
}
