/*
 * Lists where job settings are loaded from; DB is its only value.
 */
package com.iflytek.core.quartz.job;

/**
 * Job 的来源
 */
public class JobLoadType {
	public enum Type {
		DB
	}
}
