/*
 * Backs the ETL log search page. Optional table name and time range parameters become an EtlLog
 * filter, one page of matching logs is fetched from EtlLogManager, and the raw parameters are
 * returned with it so the form can be refilled.
 */
package com.iflytek.etl.web.action;

import com.iflytek.core.dao.support.Page;
import com.iflytek.core.utils.DateUtil;
import com.iflytek.etl.service.EtlLogManager;
import com.iflytek.etl.service.pojo.EtlLog;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * EtlLog 查询Controller
 */
@Controller
@RequestMapping("/manager/etl/log/list.do")
public class ListEtlLogController {
    @Autowired
    private EtlLogManager etlLogManager;

    public void setEtlLogManager(EtlLogManager etlLogManager) {
        this.etlLogManager = etlLogManager;
    }

    @RequestMapping(params = "method=list")
    public ModelMap list(
            @RequestParam(value = "tableName", required = false) String tableNameStr,
            @RequestParam(value = "beginDateTime", required = false) String beginDateTimeStr,
            @RequestParam(value = "endDateTime", required = false) String endDateTimeStr,
            @RequestParam(value = "pageNo", required = false) String pageNoStr) {

        ModelMap model = new ModelMap();

        // Setup and do query
        EtlLog obj = new EtlLog();
        // StringUtils.trim gives null for a null parameter, so an absent table name leaves that
        // filter field null.
        obj.setTableName(StringUtils.trim(tableNameStr));
        // A bound is set only when DateUtil.isValidDate accepts it for yyyy-MM-dd HH:mm. A value
        // it rejects is skipped instead of failing the request, and that side of the range stays
        // open.
        if (DateUtil.isValidDate(beginDateTimeStr, "yyyy-MM-dd HH:mm")) {
            obj.setBeginDateTime(DateUtil.toTimestamp(beginDateTimeStr, "yyyy-MM-dd HH:mm"));
        }
        if (DateUtil.isValidDate(endDateTimeStr, "yyyy-MM-dd HH:mm")) {
            obj.setEndDateTime(DateUtil.toTimestamp(endDateTimeStr, "yyyy-MM-dd HH:mm"));
        }
        
        Page result = etlLogManager.query(obj, pageNoStr);

        // Fill ModelMap
        model.addAttribute("pageEntity", result);

        // The original strings, not the parsed timestamps, are echoed, so a date that was rejected
        // still shows in the form.
        model.addAttribute("tableName", tableNameStr);
        model.addAttribute("beginDateTime", beginDateTimeStr);
        model.addAttribute("endDateTime", endDateTimeStr);
        model.addAttribute("pageNo", "1");

        return model;
    }
}
