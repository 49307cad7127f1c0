package com.dorsarex.dhutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeFormatter {

	/**
	 * kk reads hours as 1 to 24.
	 */
	private static final String PATTERN = "yyyy-MM-dd kk:mm:ss";

	/**
	 * Turns a server time ("yyyy-MM-dd kk:mm:ss") into 刚刚 / N分钟前 / N小时前 / 昨天 HH:mm /
	 * N天前 within a week, and the date after that. Text that does not parse comes back as it was.
	 */
	public static String formatFriendlyTime(String createTime) {
		if (createTime == null) {
			return "";
		}
		Date time;
		try {
			time = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(createTime);
		} catch (ParseException e) {
			return createTime;
		}
		Calendar now = Calendar.getInstance();
		// A time in the future gives a negative count, and so 刚刚.
		long seconds = (now.getTimeInMillis() - time.getTime()) / 1000;
		if (seconds < 60) {
			return "刚刚";
		}
		if (seconds < 3600) {
			return seconds / 60 + "分钟前";
		}
		Calendar then = Calendar.getInstance();
		then.setTime(time);
		// Compares local calendar days. For example, a post at 22:00 read at 01:00 is three hours
		// old but shows 昨天 22:00.
		int days = dayNumber(now) - dayNumber(then);
		if (days == 0) {
			return seconds / 3600 + "小时前";
		}
		if (days == 1) {
			return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
		}
		if (days < 7) {
			return days + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
	}

	private static int dayNumber(Calendar calendar) {
		// The zone and DST offsets make the division count local midnights instead of UTC ones.
		long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET)
				+ calendar.get(Calendar.DST_OFFSET);
		return (int) (local / (24L * 3600 * 1000));
	}
}
