/*
 * Backs the system configuration list page, which the edit controller redirects to after a save.
 * list trims the name filter into an EtlSysConf used as a query example, fetches one page from
 * EtlSysConfManager, and returns it with the untrimmed filter text.
 */
package com.iflytek.etl.web.action;

import com.iflytek.core.dao.support.Page;
import com.iflytek.etl.service.EtlSysConfManager;
import com.iflytek.etl.service.pojo.EtlSysConf;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * EtlSysConf 查询Controller
 */
@Controller
@RequestMapping("/manager/etl/sysconf/list.do")
public class ListEtlSysConfController {
    @Autowired
    private EtlSysConfManager etlSysConfManager;

    public void setEtlSysConfManager(EtlSysConfManager etlSysConfManager) {
        this.etlSysConfManager = etlSysConfManager;
    }

    @RequestMapping(params = "method=list")
    public ModelMap list(
            @RequestParam(value = "cfgName", required = false) String cfgNameStr,
            @RequestParam(value = "pageNo", required = false) String pageNoStr) {

        ModelMap model = new ModelMap();

        // Setup and do query
        EtlSysConf obj = new EtlSysConf();
        // A blank name trims to "", and an absent one stays null; either is passed to the manager
        // as is.
        obj.setCfgName(StringUtils.trim(cfgNameStr));

        Page result = etlSysConfManager.query(obj, pageNoStr);

        // Fill ModelMap
        model.addAttribute("pageEntity", result);
        model.addAttribute("cfgName", cfgNameStr);
        // pageNo is always reset to "1" here, regardless of which page pageNoStr asked the manager
        // for.
        model.addAttribute("pageNo", "1");

        return model;
    }
}
