/*
 * Mutable bean holding one job's trigger settings: id, description, optional start and end times,
 * repeat interval, status string and load type. SchedulerManager reads them to build the Quartz
 * trigger, and showTriggerInfo logs them all on one line.
 */
package com.iflytek.core.quartz;

import com.iflytek.core.quartz.job.JobLoadType;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Job 的触发设置
 */
public class JobConfig {
	private final Log logger = LogFactory.getLog(JobConfig.class);

	private String id;
	private String description;
	/**
	 * When null, SchedulerManager starts the trigger at the moment it schedules the job.
	 */
	private Date startTime;
	/**
	 * Passed to the trigger as its end; an end before the start makes scheduling fail, and
	 * SchedulerManager only logs that.
	 */
	private Date endTime;
	/** 间隔毫秒数 */
	private Long repatVal;
	/**
	 * SchedulerManager compares this with JobStatus.START to decide whether to schedule the job.
	 */
	private String status;
	private JobLoadType.Type type;

	public void showTriggerInfo() {
		logger.info("job id=[" + id + "] description=[" + description + "] startTime=[" + startTime
				+ "] endTime=[" + endTime + "] repatVal=[" + repatVal + "] status=[" + status
				+ "] type=[" + type + "]");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Long getRepatVal() {
		return repatVal;
	}

	public void setRepatVal(Long repatVal) {
		this.repatVal = repatVal;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public JobLoadType.Type getType() {
		return type;
	}

	public void setType(JobLoadType.Type type) {
		this.type = type;
	}
}
