package com.dorsarex.dhutils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Turns the path and query of a request ("/app/...do?k=v&...") into one URL-safe token:
 * DES with {@link #KEY}, then URL-safe Base64 without padding or line breaks. The server decrypts it with the same key.
 */
public class DesEncryptor {

	/** DES key (8 bytes) shared with the server. */
	public static final String KEY = "dorsarex";

	public static String encrypt(String data) throws Exception {
		// ECB with a fixed key: equal inputs always give equal tokens. PKCS5 padding makes the
		// ciphertext a multiple of 8 bytes.
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// DESKeySpec uses only the first 8 key bytes and throws if there are fewer than 8.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
		byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
		// The server must decode with the URL-safe alphabet and accept missing padding.
		return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}
}
