/*
 * Runs the jobs of registered JobProviders on one Quartz scheduler, and init must be called before
 * any other method. Instead of building a new job on each firing, the installed job factory hands
 * back the BaseJob stored in the jobs map under the fired job's name. addJobProvider, start, stop
 * and changeTrigger first save status or settings through the provider that owns the id. They then
 * schedule or delete the Quartz job, whose job key and trigger key both equal that id.
 */
package com.iflytek.core.quartz;

import com.iflytek.core.quartz.job.JobProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.spi.JobFactory;
import org.quartz.spi.TriggerFiredBundle;

/**
 * 调度管理：按各 JobProvider 的 JobConfig 调度 Job
 */
public class SchedulerManager {
	private final Log logger = LogFactory.getLog(SchedulerManager.class);

	private final List<JobProvider> providers = new ArrayList<JobProvider>();

	/**
	 * The job instances that the scheduler runs, by job id.
	 */
	private final Map<String, BaseJob> jobs = new ConcurrentHashMap<String, BaseJob>();

	private Scheduler scheduler;

	public void init() throws SchedulerException {
		scheduler = new StdSchedulerFactory().getScheduler();
		scheduler.setJobFactory(new JobFactory() {
			public Job newJob(TriggerFiredBundle bundle, Scheduler scheduler) {
				// Each firing reuses the instance that schedule put in the map, so any state it
				// holds carries over between runs.
				return jobs.get(bundle.getJobDetail().getKey().getName());
			}
		});
		scheduler.start();
	}

	public void destroy() throws SchedulerException {
		scheduler.shutdown();
	}

	/**
	 * 注册 provider，并调度其中状态为启动的 job
	 */
	public void addJobProvider(JobProvider provider) {
		providers.add(provider);
		Map<? extends String, ? extends BaseJob> jobMap = provider.getJobMap();
		for (JobConfig cfg : provider.getJobs()) {
			if (JobStatus.START.equals(cfg.getStatus())) {
				schedule(jobMap.get(cfg.getId()), cfg);
			}
		}
	}

	public void start(String id) {
		JobProvider provider = getProvider(id);
		// The status is saved before scheduling, so it stays started even when scheduling only
		// logs a failure.
		provider.saveJobStatus(id, JobStatus.START);
		schedule(provider.getJobMap().get(id), provider.getJobConfigById(id));
	}

	public void stop(String id) {
		getProvider(id).saveJobStatus(id, JobStatus.STOP);
		try {
			// Deleting the job removes its trigger too; if this fails, the error is logged and the
			// saved status stays stopped.
			scheduler.deleteJob(new JobKey(id));
		} catch (SchedulerException e) {
			logger.error("job id=[" + id + "] could not be removed", e);
		}
	}

	/**
	 * 保存 job 设置；已启动的 job 换用新的 trigger
	 */
	public void changeTrigger(JobConfig cfg) {
		JobProvider provider = getProvider(cfg.getId());
		provider.saveJobConfig(cfg);
		if (JobStatus.START.equals(cfg.getStatus())) {
			schedule(provider.getJobMap().get(cfg.getId()), cfg);
		}
	}

	private JobProvider getProvider(String id) {
		for (JobProvider provider : providers) {
			if (provider.isContainJobConfig(id)) {
				return provider;
			}
		}
		// Thrown when no provider reports holding the id, so start, stop and changeTrigger fail
		// before saving anything.
		throw new IllegalArgumentException("no job provider holds job id=[" + id + "]");
	}

	/**
	 * Replaces the job named by the id with one whose trigger fires from startTime (now when null)
	 * until endTime, every repatVal ms, or once when repatVal is null or 0.
	 */
	private void schedule(BaseJob job, JobConfig cfg) {
		String id = cfg.getId();
		// Stored before the Quartz job exists so that the factory finds it at the first firing.
		jobs.put(id, job);
		SimpleScheduleBuilder schedule = SimpleScheduleBuilder.simpleSchedule();
		// Example: repatVal 5400000 fires every 90 minutes until the end time.
		if (cfg.getRepatVal() != null && cfg.getRepatVal() > 0) {
			schedule.withIntervalInMilliseconds(cfg.getRepatVal()).repeatForever();
		}
		try {
			// Deleting first lets the same id be scheduled again with a new trigger; without it,
			// scheduleJob would reject the existing key.
			scheduler.deleteJob(new JobKey(id));
			Trigger trigger = TriggerBuilder.newTrigger().withIdentity(id)
					.startAt(cfg.getStartTime() == null ? new Date() : cfg.getStartTime())
					.endAt(cfg.getEndTime()).withSchedule(schedule).build();
			scheduler.scheduleJob(JobBuilder.newJob(job.getClass()).withIdentity(id).build(), trigger);
		} catch (SchedulerException | IllegalArgumentException e) {
			// 永不触发的 trigger 只记日志
			logger.error("job id=[" + id + "] not scheduled: " + e.getMessage());
		}
	}
}
