/*
 * Stand-in for the servers the app talks to, reached as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N),
 * so every request line carries the absolute URL:
 *  - the app server: http://{app-server,service,app,api,api-host,server}.example/<DesEncryptor token of "/app/...do?query">
 *    (rules and data in AppBackend), plus the static page http://app.example/agreement/agreement.html;
 *  - Qiniu's upload service as qiniu-android-sdk 7.2.3 uses it (Zone.zone0: http://upload.qiniu.com, backup http://up.qiniu.com):
 *    form upload POST / (multipart token, key, file, crc32) and resumable mkblk/bput/mkfile with "Authorization: UpToken ...";
 *  - the media hosts serving uploaded files by key: http://{media,cdn,files}.example/<key> (query ignored);
 *  - the Umeng stand-ins' server http://umeng.example/: GET update answers the newest version published with
 *    publishVersion ({} while there is none); POST feedback/replies and feedback/user_info (JSON) are kept in order,
 *    read with feedback(), and printed to the log.
 * Unknown hosts or paths get 404. Start: StandInServer.start(port) (0 = any free port), or main with the port as argument
 * or -Dstandin.port. Operator side: createTheme(name, coverUrl).
 */
package standin;

import com.alibaba.fastjson.JSONObject;
import com.dorsarex.dhutils.DesEncryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StandInServer {

	private static final Set<String> APP_HOSTS = Set.of("app-server.example", "service.example", "app.example", "api.example", "api-host.example", "server.example");
	private static final Set<String> UPLOAD_HOSTS = Set.of("upload.qiniu.com", "up.qiniu.com");
	private static final Set<String> MEDIA_HOSTS = Set.of("media.example", "cdn.example", "files.example");
	private static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户服务协议</title></head><body>"
			+ "<h3>用户服务协议</h3><p>使用本应用发布的图片和文字须为本人所有或已获授权，不得含有违法或侵权内容。</p>"
			+ "<p>我们仅为提供服务保存您的手机号、昵称、头像和位置，不向第三方出售。</p></body></html>";

	private final AppBackend backend = new AppBackend();
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final HttpServer http;
	private final AtomicInteger reqId = new AtomicInteger();
	private final List<String> feedback = new CopyOnWriteArrayList<>();
	private volatile JSONObject newestVersion = new JSONObject();

	private StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
		http.start();
	}

	public static StandInServer start(int port) throws IOException {
		return new StandInServer(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** The last SMS code sent to phone (what the phone would receive), or null. */
	public String sentCode(String phone) {
		return backend.sentCode(phone);
	}

	/** Creates a theme (name, cover picture URL) as the server's operator does; returns its id. */
	public String createTheme(String name, String coverUrl) {
		return backend.createTheme(name, coverUrl);
	}

	/** Publishes a version of the app at the update server: the newest from now on. */
	public void publishVersion(int versionCode, String version) {
		newestVersion = new JSONObject().fluentPut("version_code", versionCode).fluentPut("version", version);
	}

	/** The feedback received, in order: each body sent to feedback/replies or feedback/user_info, after its path. */
	public List<String> feedback() {
		return feedback;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8080);
		StandInServer server = start(port);
		System.out.println("[standin] listening on 127.0.0.1:" + server.port() + "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
			String path = uri.getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			host = host.toLowerCase();
			if (UPLOAD_HOSTS.contains(host) && "POST".equals(ex.getRequestMethod())) {
				upload(ex, path, body);
			} else if (MEDIA_HOSTS.contains(host) && backend.file(path.substring(1)) != null) {
				String type = URLConnection.guessContentTypeFromName(path);
				send(ex, 200, type == null ? "application/octet-stream" : type, backend.file(path.substring(1)));
			} else if (host.equals("app.example") && path.equals("/agreement/agreement.html")) {
				send(ex, 200, "text/html;charset=UTF-8", AGREEMENT.getBytes(StandardCharsets.UTF_8));
			} else if (host.equals("umeng.example")) {
				umeng(ex, path, body);
			} else if (APP_HOSTS.contains(host)) {
				app(ex, host, path);
			} else {
				notFound(ex, host + path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void app(HttpExchange ex, String host, String path) throws IOException {
		String plain;
		try {
			plain = decrypt(path.substring(1));
		} catch (Exception e) {
			notFound(ex, host + path);
			return;
		}
		int q = plain.indexOf('?');
		String action = q < 0 ? plain : plain.substring(0, q);
		JSONObject r = action.startsWith("/app/") ? backend.call(action.substring(5), q < 0 ? "" : plain.substring(q + 1)) : null;
		if (r == null) {
			notFound(ex, host + plain);
			return;
		}
		System.out.println("[standin] " + host + plain + " -> " + r);
		send(ex, 200, "application/json;charset=UTF-8", r.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private void umeng(HttpExchange ex, String path, byte[] body) throws IOException {
		JSONObject r;
		if (path.equals("/update")) {
			r = newestVersion;
		} else if (path.startsWith("/feedback/") && "POST".equals(ex.getRequestMethod())) {
			feedback.add(path.substring(1) + " " + new String(body, StandardCharsets.UTF_8));
			r = new JSONObject().fluentPut("success", true);
		} else {
			notFound(ex, "umeng.example" + path);
			return;
		}
		System.out.println("[standin umeng] " + path + " " + new String(body, StandardCharsets.UTF_8) + " -> " + r);
		send(ex, 200, "application/json;charset=UTF-8", r.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	/** Reverses DesEncryptor.encrypt: URL-safe Base64 (no padding), then DES with the same key. */
	static String decrypt(String token) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DesEncryptor.KEY.getBytes(StandardCharsets.UTF_8))));
		return new String(cipher.doFinal(Base64.getUrlDecoder().decode(token)), StandardCharsets.UTF_8);
	}

	private void upload(HttpExchange ex, String path, byte[] body) throws IOException {
		JSONObject r;
		int status = 200;
		String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
		if (path.equals("/")) {
			Map<String, byte[]> form = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
			byte[] token = form.get("token"), key = form.get("key"), file = form.get("file"), crc = form.get("crc32");
			CRC32 sum = new CRC32();
			sum.update(file == null ? new byte[0] : file);
			if (token == null || !backend.tokenOk(new String(token, StandardCharsets.UTF_8))) {
				r = new JSONObject(Map.of("error", "bad token"));
				status = 401;
			} else if (file == null) {
				r = new JSONObject(Map.of("error", "file not specified"));
				status = 400;
			} else if (crc != null && !new String(crc, StandardCharsets.UTF_8).equals(String.valueOf(sum.getValue()))) {
				r = new JSONObject(Map.of("error", "crc32 not match"));
				status = 406;
			} else {
				r = backend.store(key == null ? null : new String(key, StandardCharsets.UTF_8), file);
			}
		} else if (!auth.startsWith("UpToken ") || !backend.tokenOk(auth.substring(8))) {
			r = new JSONObject(Map.of("error", "bad token"));
			status = 401;
		} else if (path.startsWith("/mkblk/")) {
			r = backend.makeBlock(body);
		} else if (path.startsWith("/bput/")) {
			String[] s = path.split("/");
			r = backend.putChunk(s[2], Long.parseLong(s[3]), body);
		} else if (path.startsWith("/mkfile/")) {
			String[] s = path.split("/");
			String key = null;
			for (int i = 3; i + 1 < s.length; i += 2) {
				if (s[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(s[i + 1]), StandardCharsets.UTF_8);
			}
			r = backend.makeFile(Long.parseLong(s[2]), key, new String(body, StandardCharsets.UTF_8).split(","));
		} else {
			notFound(ex, "upload" + path);
			return;
		}
		if (status == 200 && r.containsKey("error")) status = 400;
		System.out.println("[standin qiniu] " + path + " -> " + status + " " + r);
		ex.getResponseHeaders().add("X-Reqid", "standin" + reqId.incrementAndGet());
		send(ex, status, "application/json", r.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	/** The parts of a multipart/form-data body by field name. */
	private static Map<String, byte[]> multipart(String contentType, byte[] body) {
		Map<String, byte[]> parts = new HashMap<>();
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
		if (!b.find()) return parts;
		byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		for (int at = indexOf(body, delimiter, 0), next; at >= 0; at = next) {
			int start = at + delimiter.length;
			next = indexOf(body, delimiter, start);
			int head = indexOf(body, blank, start);
			if (next < 0 || head < 0 || head > next) break;
			Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(new String(body, start, head - start, StandardCharsets.UTF_8));
			if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, head + 4, next - 2));
		}
		return parts;
	}

	private static int indexOf(byte[] data, byte[] target, int from) {
		outer:
		for (int i = from; i <= data.length - target.length; i++) {
			for (int j = 0; j < target.length; j++) {
				if (data[i + j] != target[j]) continue outer;
			}
			return i;
		}
		return -1;
	}

	private static void notFound(HttpExchange ex, String what) throws IOException {
		System.out.println("[standin] 404 " + what);
		send(ex, 404, "text/plain", ("not found: " + what).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
	}
}
