/*
 * Date helpers built on strict pattern parsing. toTimestamp and isValidDate both go through
 * parseDate, which turns a ParseException into an IllegalArgumentException.
 */
package com.iflytek.core.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class DateUtil {

	/**
	 * Strict parse: text that does not match the whole pattern throws IllegalArgumentException.
	 */
	public static Date parseDate(String text, String pattern) {
		try {
			// Strict parsing rejects fields out of range, so a thirtieth of February fails instead
			// of rolling over into March.
			return DateUtils.parseDateStrictly(text, new String[] { pattern });
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	public static Timestamp toTimestamp(String text, String pattern) {
		return new Timestamp(parseDate(text, pattern).getTime());
	}

	public static boolean isValidDate(String text, String pattern) {
		try {
			parseDate(text, pattern);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
