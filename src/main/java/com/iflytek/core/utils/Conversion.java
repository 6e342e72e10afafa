package com.iflytek.core.utils;

import org.apache.commons.lang.StringUtils;

public class Conversion {

	/**
	 * The page number as long; null or blank gives 1.
	 */
	public static long nullToFirst(String pageNo) {
		return StringUtils.isBlank(pageNo) ? 1L : Long.parseLong(pageNo.trim());
	}
}
