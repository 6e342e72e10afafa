/*
 * Quartz job that runs one ETL job row by id. The provider creates it with the row id and the job
 * manager. On each trigger it passes the trigger's next fire time to EtlJobManager.runJobById,
 * which stores that time and calls the procedure.
 */
package com.iflytek.etl.service;

import com.iflytek.core.BaseManager;
import com.iflytek.core.quartz.BaseJob;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.StatefulJob;

/**
 * As a StatefulJob, Quartz does not run two instances of the same job detail at the same time.
 */
public class SimpleEtlJob extends BaseJob implements StatefulJob {
	private final Log logger = LogFactory.getLog(SimpleEtlJob.class);
	
	private EtlJobManager etlJobManager;
	
	public void setEtlJobManager(EtlJobManager manager){
		this.etlJobManager = manager;
	}
	
	/**
	 * The Long id is kept as a string, for example 7 becomes "7", matching the keys in
	 * JobDBProvider.getJobMap.
	 */
	public SimpleEtlJob(Long id){
		super.setId(id + "");
	}

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException  {
		if(logger.isDebugEnabled()){
			logger.debug("execute job from etl defined : job id = " + id);
		}
		// Quartz returns null here when the trigger will not fire again, and that null is passed
		// on and stored.
		Date nextFireTime = context.getNextFireTime();

		etlJobManager.runJobById(id,nextFireTime);
	}
	@Override
	public BaseManager getManager() {
		return null;
	}

}
