/*
 * Lists every monitor target. list fetches all EtlMonitor entries from EtlMonitorManager, with no
 * filter or paging, and puts them under pageEntity. That is the key the paged list pages use, but
 * here it holds a List, not a Page.
 */
package com.iflytek.etl.web.action;

import com.iflytek.etl.service.EtlMonitorManager;
import com.iflytek.etl.service.pojo.EtlMonitor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * EtlMonitor 查询Controller
 */
@Controller
@RequestMapping("/manager/etl/monitor/listtargets.do")
public class ListEtlMonitorTargetsController {
	@Autowired
	private EtlMonitorManager etlMonitorManager;

	public void setEtlMonitorManager(EtlMonitorManager etlMonitorManager) {
		this.etlMonitorManager = etlMonitorManager;
	}

	@RequestMapping(params = "method=list")
	public ModelMap list() {
		ModelMap model = new ModelMap();
		
		List<EtlMonitor> objs = etlMonitorManager.getAll();

		model.addAttribute("pageEntity", objs);

		return model;
	}
}
