/*
 * Pages, reads and updates system configuration rows through "etlsysconf." iBATIS statements.
 */
package com.iflytek.etl.service;

import com.iflytek.core.dao.support.Page;
import com.iflytek.core.utils.Conversion;
import com.iflytek.etl.service.pojo.EtlSysConf;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EtlSysConfManager extends SqlMapClientDaoSupport {

	@SuppressWarnings("unchecked")
	public Page query(EtlSysConf cfg, String pageNo) {
		long pageNum = Conversion.nullToFirst(pageNo);
		// As in the other managers, the page size is 10 and page 1 starts at row 0.
		long startIndex = (pageNum - 1) * 10L;
		long totalRows = (Long) getSqlMapClientTemplate().queryForObject(
				"etlsysconf.count", cfg);
		List<EtlSysConf> results = getSqlMapClientTemplate().queryForList(
				"etlsysconf.pagination", cfg, (int) startIndex,
				10);
		return new Page(startIndex, totalRows, 10L, results);
	}

	public EtlSysConf getSysConf(String id) {
		return (EtlSysConf) getSqlMapClientTemplate().queryForObject(
				"etlsysconf.query_syscfg", id);
	}

	/**
	 * Updates an existing row only, and no insert path exists here.
	 */
	public void save(EtlSysConf conf) {
		getSqlMapClientTemplate().update(
				"etlsysconf.update_syscfg", conf);
	}

}
