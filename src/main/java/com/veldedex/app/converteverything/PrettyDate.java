package com.veldedex.app.converteverything;

import java.util.Date;

/**
 * Tells how long ago a date was, in the largest whole unit: "just now", "5 minutes ago",
 * "yesterday", "3 weeks ago", "2 years ago". A date in the future reads as "just now".
 */
public class PrettyDate {
	private final Date date;

	public PrettyDate(Date date) {
		this.date = date;
	}

	@Override
	public String toString() {
		long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
		if (seconds < 60) {
			return "just now";
		}
		long minutes = seconds / 60;
		if (minutes < 60) {
			return ago(minutes, "minute");
		}
		long hours = minutes / 60;
		if (hours < 24) {
			return ago(hours, "hour");
		}
		long days = hours / 24;
		if (days == 1) {
			return "yesterday";
		}
		if (days < 7) {
			return ago(days, "day");
		}
		if (days < 30) {
			return ago(days / 7, "week");
		}
		if (days < 365) {
			return ago(days / 30, "month");
		}
		return ago(days / 365, "year");
	}

	private static String ago(long count, String unit) {
		return count + " " + unit + (count == 1 ? "" : "s") + " ago";
	}
}
