package com.dorsarex.dhutils;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * The app's folders on external storage, their sizes, and the checks made on text the user types.
 * Every path ends with '/', so callers append file names directly.
 */
public class CacheUtils {

	/**
	 * Created eagerly as a single instance; the class holds no mutable state.
	 */
	private static final CacheUtils instance = new CacheUtils();

	/**
	 * Characters refused in searches, nicknames, signatures, comments and posts.
	 */
	private static final Pattern SPECIAL_CHARS = Pattern
			.compile("[`~@#$%^&*+=|{}\\[\\]<>/\\\\]");

	/**
	 * Eleven digits, starting with 1 and then 3 to 9.
	 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * 5 to 11 digits with no leading zero.
	 */
	private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");

	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	public static CacheUtils getInstance() {
		return instance;
	}

	/**
	 * 应用存储根目录
	 */
	public String getPath() {
		// Built on every call, so it follows the current external storage directory.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/dorsarex/";
	}

	/**
	 * 缓存目录: the "image/" folder the image loaders keep their files in, also used for the
	 * camera's temporary photo.
	 */
	public String getCachePath() {
		return getPath() + "image/";
	}

	/**
	 * Deletes the files and folders under path, and the folder itself when deleteThisPath is true.
	 */
	public void deleteFolderFile(String path, boolean deleteThisPath) {
		File file = new File(path);
		// listFiles is null for a plain file or an unreadable folder; then only the delete below
		// applies.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFolderFile(child.getAbsolutePath(), true);
			}
		}
		// With deleteThisPath false the folder itself is kept, but a plain file at path is still
		// removed.
		if (deleteThisPath || !file.isDirectory()) {
			file.delete();
		}
	}

	/**
	 * 文件夹大小 in bytes, counting every file below it.
	 */
	public static long getFolderSize(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			// Plain files return their length; an unreadable folder also ends up here.
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getFolderSize(child);
		}
		return size;
	}

	/**
	 * 格式化单位: 0B, 512B, 1.5KB, 2.25MB, 1.02GB.
	 */
	public static String formatSize(double size) {
		DecimalFormat format = new DecimalFormat("0.##");
		// For example, 1536 gives 1.5KB and 2359296 gives 2.25MB.
		if (size < 1024) {
			return format.format(size) + "B";
		}
		if (size < 1024 * 1024) {
			return format.format(size / 1024) + "KB";
		}
		if (size < 1024 * 1024 * 1024) {
			return format.format(size / (1024 * 1024)) + "MB";
		}
		return format.format(size / (1024 * 1024 * 1024)) + "GB";
	}

	/**
	 * 是否含有特殊字符
	 */
	public boolean containsSpecialChars(String text) {
		// Uses find, not matches, so one such character anywhere is enough.
		return SPECIAL_CHARS.matcher(text).find();
	}

	public boolean isPhoneNumber(String text) {
		return PHONE.matcher(text).matches();
	}

	public boolean isQQNumber(String text) {
		return QQ.matcher(text).matches();
	}

	public boolean isEmail(String text) {
		return EMAIL.matcher(text).matches();
	}
}
