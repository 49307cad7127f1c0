/*
 * Part of the Umeng SDK stand-ins, not of the SDK: the way the update and feedback stand-ins reach their
 * server, http://umeng.example/ (served by the server stand-in, through the proxy setting as the app's
 * own requests are). Plain JSON over HTTP.
 */
package com.umeng.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UmengServer {

	/** GETs path (no body) or POSTs the JSON body to it; returns the answer, or throws when it cannot be had. */
	public static String request(String path, String json) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://umeng.example/" + path).openConnection();
		try {
			if (json != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(json.getBytes("UTF-8"));
				out.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return answer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
