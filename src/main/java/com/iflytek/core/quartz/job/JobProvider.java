/*
 * Source and store of job settings and status, looked up by job id, plus the BaseJob instances
 * that SchedulerManager schedules under those ids.
 */
package com.iflytek.core.quartz.job;

import com.iflytek.core.quartz.BaseJob;
import com.iflytek.core.quartz.JobConfig;

import java.util.List;
import java.util.Map;

/**
 * Job 配置的提供者
 */
public interface JobProvider {

	List<JobConfig> getJobs();

	JobConfig getJobConfigById(String id);

	String getStatusByJobId(String id);

	boolean isContainJobConfig(String id);

	void saveJobConfig(JobConfig cfg);

	void saveJobStatus(String id, String status);

	Map<? extends String, ? extends BaseJob> getJobMap();
}
