/*
 * Lets an operator change when a stored ETL job runs. The GET handler loads the job by id for the
 * form. The POST handler reads a required start time, an optional end time and an optional repeat
 * interval in hours, writes them onto the job and saves it. It then builds a JobConfig from the
 * saved job and passes it to SchedulerManager.changeTrigger, so the live schedule follows the
 * database. Because saving comes first, the trigger is built from the values just stored.
 */
package com.iflytek.etl.web.action;

import com.iflytek.core.quartz.JobConfig;
import com.iflytek.core.quartz.SchedulerManager;
import com.iflytek.core.quartz.job.JobLoadType;
import com.iflytek.core.utils.DateUtil;
import com.iflytek.etl.service.EtlJobManager;
import com.iflytek.etl.service.pojo.EtlJob;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * EtlJob 设定Controller
 */
@Controller
@RequestMapping("/manager/etl/job/setting.do")
public class EtlJobSettingController {
	@Autowired
	private EtlJobManager		etlJobManager;
	@Autowired
	private SchedulerManager	schedulerManager;

	public void setEtlJobManager(EtlJobManager etlJobManager) {
		this.etlJobManager = etlJobManager;
	}

	public void setSchedulerManager(SchedulerManager schedulerManager) {
		this.schedulerManager = schedulerManager;
	}

	@RequestMapping(method = RequestMethod.GET)
	public void setup(@RequestParam(value = "id", required = true) String id, Model model) {
		// 表单初始化
		EtlJob obj = etlJobManager.getJobById(id);
		model.addAttribute("etlJob", obj);
		model.addAttribute("jobId", id);
	}

	@RequestMapping(method = RequestMethod.POST)
	public String processSubmit(
			@RequestParam(value = "id", required = true) String id,
			@RequestParam(value = "beginDateTime", required = true) String beginDateTime,
			@RequestParam(value = "endDateTime", required = false) String endDateTime,
			@RequestParam(value = "minute", required = false) String repatVal,
			ModelMap model) {
		// ID如果出现多个，取第一个
		if (id.split(",") != null) {
			String[] ids = id.split(",");
			id = ids[0];
		}
		// 保存数据到数据库
		EtlJob obj = etlJobManager.getJobById(id);
		// Times must follow the yyyy-MM-dd HH:mm pattern. An empty end time clears any earlier
		// end, so the job has no end.
		obj.setBeginDateTime(DateUtil.toTimestamp(beginDateTime, "yyyy-MM-dd HH:mm"));
		if (StringUtils.isNotEmpty(endDateTime)) {
			obj.setEndDateTime(DateUtil.toTimestamp(endDateTime, "yyyy-MM-dd HH:mm"));
		} else {
			obj.setEndDateTime(null);
		}
		if (StringUtils.isNotEmpty(repatVal)) {
			// 按小时换算为long类型的毫秒
			Double d = Double.parseDouble(repatVal);
			d = d * 60.0 * 60.0 * 1000.0;
			obj.setRepatVal(d.longValue());

		} else {
			obj.setRepatVal(null);
		}

		etlJobManager.saveJob(obj);

		// 修改Job参数设置
		JobConfig jobConfig = new JobConfig();
		// The job id is concatenated with "" to pass it as text.
		jobConfig.setId(obj.getId() + "");
		jobConfig.setDescription(obj.getName());
		jobConfig.setStartTime(obj.getBeginDateTime());
		jobConfig.setEndTime(obj.getEndDateTime());
		jobConfig.setRepatVal(obj.getRepatVal());
		// The job's current status is carried into the trigger config together with the new times.
		jobConfig.setStatus(obj.getStats());
		jobConfig.setType(JobLoadType.Type.DB);
		schedulerManager.changeTrigger(jobConfig);
		jobConfig.showTriggerInfo();
		return "redirect:/manager/etl/job/list.do?method=list";
	}
}
