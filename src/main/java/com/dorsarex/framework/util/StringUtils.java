/*
 * Null-or-blank check for strings.
 */
package com.dorsarex.framework.util;

public class StringUtils {

	/**
	 * 判断字符串是否为空
	 */
	public static boolean isEmpty(String text) {
		// Trimming makes whitespace-only input such as "  " count as empty.
		if (text == null || text.trim().length() == 0) {
			return true;
		}
		return false;
	}
}
