/*
 * Spring-style wiring: both setters must run before init, which hands the table-backed job
 * provider to the scheduler manager.
 */
package com.iflytek.etl.service;

import com.iflytek.core.quartz.SchedulerManager;

/**
 * ETL 模块初始化工作
 */
public class EtlModuleBootstrap {
	private SchedulerManager schedulerManager;
	private JobDBProvider jobDBProvider;

	public void setSchedulerManager(SchedulerManager schedulerManager) {
		this.schedulerManager = schedulerManager;
	}

	public void setJobDBProvider(JobDBProvider jobDBProvider) {
		this.jobDBProvider = jobDBProvider;
	}

	/**
	 * 把表中的 job 注册到调度器
	 */
	public void init() {
		schedulerManager.addJobProvider(jobDBProvider);
	}
}
