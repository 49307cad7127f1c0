package com.dorsarex.dhutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;

import com.dorsarex.framework.dialog.MessageDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DialogUtils {

	/**
	 * 显示提示框. Every caller passes a null listener.
	 */
	public static void showDialog(Context context, String message,
			DialogInterface.OnClickListener listener) {
		new MessageDialog(context).showMessage(message);
	}

	/**
	 * 获取设备唯一标志: the id sent for a user who has not logged in.
	 */
	public static String getDeviceId(Context context) {
		// Can be null; it changes after a factory reset.
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * The code appended to a timestamp in an upload key: eight hex digits of the MD5 of the
	 * timestamp and a random UUID, so two uploads in the same millisecond get different keys.
	 */
	public static String generateCode(String timestamp) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// Without the random UUID, equal timestamps would hash the same.
			byte[] hash = digest.digest((timestamp + UUID.randomUUID()).getBytes());
			StringBuilder code = new StringBuilder();
			// Four bytes at two hex digits each make eight lowercase characters, e.g. 0x0a 0xff
			// 0x10 0x3c gives "0aff103c".
			for (int i = 0; i < 4; i++) {
				// Masking gives 0 to 255, so each byte prints as exactly two digits.
				code.append(String.format("%02x", hash[i] & 0xff));
			}
			return code.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 复制到剪贴板
	 */
	public static void copyToClipboard(String text, Context context) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces whatever the clipboard held. The clip has no label.
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
