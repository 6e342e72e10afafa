/*
 * Status strings stored for a job: "1" to start, "0" to stop.
 */
package com.iflytek.core.quartz;

/**
 * Job 状态
 */
public interface JobStatus {
	String START = "1";
	String STOP = "0";
}
