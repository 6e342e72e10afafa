/*
 * Serves the scheduler with jobs defined in the ETL job table. getJobs reloads every row through
 * EtlJobManager and rebuilds the shared configs list as JobConfig entries of type DB. The lookup
 * methods fill that cache lazily when it is empty. getJobMap builds a fresh SimpleEtlJob for each
 * row and gives it the same manager, so that each run goes through EtlJobManager.runJobById.
 */
package com.iflytek.etl.service;

import com.iflytek.core.quartz.BaseJob;
import com.iflytek.core.quartz.JobConfig;
import com.iflytek.core.quartz.job.JobLoadType;
import com.iflytek.core.quartz.job.JobProvider;
import com.iflytek.etl.service.pojo.EtlJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 存放在表中的job信息
 * 
 */
public class JobDBProvider implements JobProvider {

	/**
	 * The field can be set either by autowiring or through setEtlJobManager.
	 */
	@Autowired
	private EtlJobManager etlJobManager;

	/**
	 * This is a shared cache refilled by getJobs; callers get this list itself, not a copy.
	 */
	private List<JobConfig> configs = new ArrayList<JobConfig>();

	public void setEtlJobManager(EtlJobManager manager) {
		this.etlJobManager = manager;
	}

	public List<JobConfig> getJobs() {

		List<EtlJob> list = etlJobManager.loadAll();

		transformToJobConfig(list);

		return configs;
	}

	/**
	 * 根据id获取jobconfig
	 * 
	 * @param id
	 * @return
	 */
	public JobConfig getJobConfigById(String id) {
		 // A lookup on an empty cache triggers a full load. After that the cache is only refreshed
		 // by getJobs.
		 loadJobIfNeed();
		 for(JobConfig cfg:configs){
		 if(cfg.getId().equals(id)){
		 return cfg;
		 }
		 }
		return null;
	}

	public String getStatusByJobId(String id) {
		JobConfig cfg = getJobConfigById(id);
		// An unknown id yields an empty string rather than null.
		return (cfg == null) ? "" : cfg.getStatus();
	}

	@Override
	public boolean isContainJobConfig(String id) {
		JobConfig cfg = getJobConfigById(id);
		return (cfg != null);
	}

	/**
	 * 保存指定的job config
	 * 
	 * @param cfg
	 */
	public void saveJobConfig(JobConfig cfg) {
		// Replaces the first entry with the same id. A config whose id is not cached is not added.
		ListIterator<JobConfig> iter = configs.listIterator();
		while (iter.hasNext()) {
			JobConfig tmpCfg = iter.next();
			if (tmpCfg.getId().equals(cfg.getId())) {
				iter.set(cfg);
				break;
			}
		}
	}

	/**
	 * Changes only the cached status, and nothing is written back to the table here.
	 */
	public void saveJobStatus(String id, String status) {
		Iterator<JobConfig> iter = configs.iterator();
		while (iter.hasNext()) {
			JobConfig tmpCfg = iter.next();
			if (tmpCfg.getId().equals(id)) {
				tmpCfg.setStatus(status);
				break;
			}
		}
	}

	private List<JobConfig> transformToJobConfig(List<EtlJob> list) {
		// Clearing first means a null or empty row list leaves the cache empty.
		configs.clear();
		if (list == null || list.isEmpty()) {
			return configs;
		}

		for (EtlJob job : list) {
			JobConfig cfg = new JobConfig();
			// Numeric ids become strings, so 42 becomes "42", the same key that getJobMap uses.
			cfg.setId(job.getId() + "");
			cfg.setDescription(job.getName());
			cfg.setStartTime(job.getBeginDateTime());
			cfg.setEndTime(job.getEndDateTime());
			cfg.setRepatVal(job.getRepatVal());
			cfg.setStatus(job.getStats());
			cfg.setType(JobLoadType.Type.DB);
			configs.add(cfg);
		}
		return configs;
	}

	@Override
	public Map<? extends String, ? extends BaseJob> getJobMap() {
		// Reads the table again rather than using configs, so the map reflects the current rows.
		List<EtlJob> list = etlJobManager.loadAll();

		Map<String, BaseJob> map = new HashMap<String, BaseJob>();

		for (EtlJob job : list) {
			SimpleEtlJob etlJob = new SimpleEtlJob(job.getId());
			etlJob.setEtlJobManager(etlJobManager);
			map.put(job.getId() + "", etlJob);
		}

		return map;
	}

	/**
	 * 加装job
	 */
	private void loadJobIfNeed() {
		if (configs.isEmpty()) {
			getJobs();
		}
	}
}
