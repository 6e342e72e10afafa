/*
 * Returns one page of ETL log rows by running an "etllog.count" query and an "etllog.pagination"
 * query with the same filter object.
 */
package com.iflytek.etl.service;

import com.iflytek.core.dao.support.Page;
import com.iflytek.core.utils.Conversion;
import com.iflytek.etl.service.pojo.EtlLog;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EtlLogManager extends SqlMapClientDaoSupport  {
	@SuppressWarnings("unchecked")
	public Page query(EtlLog parameter, String pageNo) {
		long pageNum = Conversion.nullToFirst(pageNo);
		// The page size is fixed at 10, so page 2 starts at row 10.
		long startIndex = (pageNum - 1) * 10L;
		long totalRows = (Long) getSqlMapClientTemplate().queryForObject(
				"etllog.count", parameter);
		List<EtlLog> results = getSqlMapClientTemplate().queryForList(
				"etllog.pagination", parameter, (int) startIndex,
				10);
		return new Page(startIndex, totalRows, 10L, results);
	}
}
