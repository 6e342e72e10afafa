/*
 * Checks the log list's name filter, time filter, newest-first paging and handling of unparsable
 * times through MockMvc. Each test starts from twelve freshly inserted TEST_PAGE rows, one per
 * hour, each lasting thirty minutes.
 */
package com.iflytek.etl.web.action;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.iflytek.core.dao.support.Page;
import com.iflytek.etl.service.pojo.EtlLog;

import org.junit.Before;
import org.junit.Test;

public class EtlLogTest extends WebTestSupport {

	/**
	 * Row n runs from n:00 to n:30 on 2026-01-01.
	 */
	@Before
	public void insertLogs() {
		jdbc.update("delete from etl_log where table_name = 'TEST_PAGE'");
		jdbc.update("insert into etl_log (table_name, begin_date_time, end_date_time, msg) select 'TEST_PAGE',"
				+ " timestamp '2026-01-01' + n * interval '1 hour', timestamp '2026-01-01 00:30' + n * interval '1 hour',"
				+ " 'row ' || n from generate_series(1, 12) n");
	}

	@Test
	public void filterByNameIgnoresCaseAndPagesNewestFirst() throws Exception {
		// There are 12 rows, newest first, at 10 per page, so page 2 holds rows 2 and 1. The name
		// is lower case and padded, so matching ignores case and trims.
		Page page = query(" test_page ", null, null, "2");
		assertEquals(12, page.getTotalCount());
		assertEquals(2, page.getResult().size());
		assertEquals("row 2", ((EtlLog) page.getResult().get(0)).getMsg());
	}

	@Test
	public void filterByTime() throws Exception {
		// Rows 3, 4 and 5 fall inside this window, giving three.
		assertEquals(3, query("TEST_PAGE", "2026-01-01 03:00", "2026-01-01 05:30", null).getTotalCount());
	}

	@Test
	public void malformedTimeIsIgnored() throws Exception {
		// An impossible day and a non-date text both fail strict parsing, so both bounds are
		// dropped and all 12 rows count.
		assertEquals(12, query("TEST_PAGE", "2026-02-30 10:00", "today", null).getTotalCount());
	}

	private Page query(String tableName, String begin, String end, String pageNo) throws Exception {
		return (Page) model(get("/manager/etl/log/list.do").param("method", "list").param("tableName", tableName)
				.param("beginDateTime", begin).param("endDateTime", end).param("pageNo", pageNo)).get("pageEntity");
	}
}
