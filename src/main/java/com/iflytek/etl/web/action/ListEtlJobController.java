/*
 * Backs the ETL job list page. list builds an EtlJob that serves only as a filter from the trimmed
 * name and the status, asks EtlJobManager for one page of matches, and returns that page with the
 * raw filter values for the view. changeStats stores a job's new status first, then reloads the
 * list with no filter and no page number. Finally it starts or stops that job in the scheduler, so
 * the stored status and the running schedule change in the same request.
 */
package com.iflytek.etl.web.action;

import com.iflytek.core.dao.support.Page;
import com.iflytek.core.quartz.JobStatus;
import com.iflytek.core.quartz.SchedulerManager;
import com.iflytek.etl.service.EtlJobManager;
import com.iflytek.etl.service.pojo.EtlJob;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * EtlJob 查询Controller
 */
@Controller
@RequestMapping("/manager/etl/job/list.do")
public class ListEtlJobController {
    @Autowired
    private EtlJobManager etlJobManager;
    @Autowired
    private SchedulerManager schedulerManager;

    public void setSchedulerManager(SchedulerManager schedulerManager) {
        this.schedulerManager = schedulerManager;
    }

    public void setEtlJobManager(EtlJobManager etlJobManager) {
        this.etlJobManager = etlJobManager;
    }

    @RequestMapping(params = "method=list")
    public ModelMap list(
            @RequestParam(value = "jobName", required = false) String jobNameStr,
            @RequestParam(value = "stats", required = false) String stats,
            @RequestParam(value = "pageNo", required = false) String pageNoStr) {

        ModelMap model = new ModelMap();

        // Setup and do query
        EtlJob obj = new EtlJob();
        obj.setName(StringUtils.trim(jobNameStr));
        obj.setStats(stats);

        Page result = etlJobManager.query(obj, pageNoStr);

        // Fill ModelMap
        model.addAttribute("pageEntity", result);
        // The untrimmed name is echoed back so the search box shows exactly what was typed.
        model.addAttribute("jobName", jobNameStr);
        model.addAttribute("stats", stats);
        // pageNo is set to "1" whatever page was asked for, while the query itself uses pageNoStr.
        model.addAttribute("pageNo", "1");

        return model;
    }

    @RequestMapping(params = "method=changeStats")
    public ModelMap changeStats(
            @RequestParam(value = "id", required = true) String id,
            @RequestParam(value = "stats", required = true) String stats) {
        // id must parse as a long, otherwise Long.valueOf throws NumberFormatException before
        // anything is changed.
        etlJobManager.updateJobStats(Long.valueOf(id), stats);

        ModelMap model = new ModelMap();
        Page page = etlJobManager.query(new EtlJob(), null);
        model.addAttribute("pageEntity", page);

        // Any status other than JobStatus.START stops the job. stats is a required parameter, so
        // calling equals on it is not reached with null.
        if (stats.equals(JobStatus.START)) {
            schedulerManager.start(id);
        } else {
            schedulerManager.stop(id);
        }

        return model;
    }
}
