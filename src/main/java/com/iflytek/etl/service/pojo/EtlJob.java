/*
 * Bean for one stored ETL job: name, func, running flag, status, begin and end timestamps, repeat
 * interval and next fire time. The web tests read and write these values through the job list and
 * setting pages.
 */
package com.iflytek.etl.service.pojo;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Job POJO
 */
public class EtlJob {

	/** etlflg：存储过程正在运行 */
	public static final String ETL_RUNNING = "1";

	private Long id;
	private String name;
	private String func;
	private String etlflg;
	/**
	 * After a job is stopped, the tests see "0" in this column, the same string as JobStatus.STOP.
	 */
	private String stats;
	private Timestamp beginDateTime;
	private Timestamp endDateTime;
	/**
	 * Repeat interval as stored; the setting test expects 5400000 here after it submits a minute
	 * value of 1.5.
	 */
	private Long repatVal;
	/**
	 * Starts out null in the tests' rows, and the tests wait until it is filled after a job has
	 * been started.
	 */
	private Date nextFireTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFunc() {
		return func;
	}

	public void setFunc(String func) {
		this.func = func;
	}

	public String getEtlflg() {
		return etlflg;
	}

	public void setEtlflg(String etlflg) {
		this.etlflg = etlflg;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	public Timestamp getBeginDateTime() {
		return beginDateTime;
	}

	public void setBeginDateTime(Timestamp beginDateTime) {
		this.beginDateTime = beginDateTime;
	}

	public Timestamp getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(Timestamp endDateTime) {
		this.endDateTime = endDateTime;
	}

	public Long getRepatVal() {
		return repatVal;
	}

	public void setRepatVal(Long repatVal) {
		this.repatVal = repatVal;
	}

	public Date getNextFireTime() {
		return nextFireTime;
	}

	public void setNextFireTime(Date nextFireTime) {
		this.nextFireTime = nextFireTime;
	}

}
