/*
 * Drives the job pages through MockMvc against the jobs loaded at startup, then checks the
 * database. It covers filtering by name and status with paging, and starting a job so that its
 * procedure runs on schedule, then stopping it. It also covers saving times and interval for
 * several ids in one request, and jobs that fire without calling their procedure. Scheduling runs
 * on other threads, so before asserting, the tests poll the database with waitFor or sleep.
 */
package com.iflytek.etl.web.action;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.iflytek.core.dao.support.Page;
import com.iflytek.etl.service.JobDBProvider;
import com.iflytek.etl.service.pojo.EtlJob;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.Test;

public class EtlJobTest extends WebTestSupport {

	@Test
	public void listFiltersAndPages() throws Exception {
		// The name is sent with spaces around it, and page 2 holds only the 11th of 11 matches, so
		// the filter trims the name and pages by 10.
		Page page = (Page) model(get("/manager/etl/job/list.do").param("method", "list")
				.param("jobName", " test-job ").param("pageNo", "2")).get("pageEntity");
		assertEquals(11, page.getTotalCount());
		assertEquals(2, page.getTotalPageCount());
		assertEquals(1, page.getResult().size());
		assertEquals("test-job-11", ((EtlJob) page.getResult().get(0)).getName());

		page = (Page) model(get("/manager/etl/job/list.do").param("method", "list")
				.param("jobName", "test-").param("stats", "1")).get("pageEntity");
		assertEquals(2, page.getTotalCount());

		// the provider read every job at start; reading them again replaces, not appends
		assertEquals(count("select count(*) from etl_job"), wac.getBean(JobDBProvider.class).getJobs().size());
	}

	@Test
	public void startRunsTheProcedureOnScheduleAndStopEndsIt() throws Exception {
		mvc.perform(get("/manager/etl/job/list.do").param("method", "changeStats").param("id", "9001").param("stats", "1"));
		// Two log rows show that the trigger repeated rather than firing just once.
		waitFor("select count(*) from etl_log where table_name = 'TEST_LOAD'", 2);
		waitFor("select count(*) from etl_job where id = 9001 and next_fire_time is not null", 1);

		mvc.perform(get("/manager/etl/job/list.do").param("method", "changeStats").param("id", "9001").param("stats", "0"));
		// The pause lets a run already under way finish before the count is taken; a second later
		// the count must not have changed.
		Thread.sleep(500);
		int runs = count("select count(*) from etl_log where table_name = 'TEST_LOAD'");
		Thread.sleep(1000);
		assertEquals(runs, count("select count(*) from etl_log where table_name = 'TEST_LOAD'"));
		assertEquals(1, count("select count(*) from etl_job where id = 9001 and stats = '0'"));
	}

	@Test
	public void settingStoresTimesAndIntervalAndRedirects() throws Exception {
		// The comma-separated id applies one setting to both jobs; only the first job is checked.
		mvc.perform(post("/manager/etl/job/setting.do").param("id", "9002,9003")
				.param("beginDateTime", "2026-01-02 03:04").param("endDateTime", "2030-01-01 00:00")
				.param("minute", "1.5")).andExpect(redirectedUrl("/manager/etl/job/list.do?method=list"));
		Map<String, Object> job = jdbc.queryForMap("select * from etl_job where id = 9002");
		assertEquals(Timestamp.valueOf("2026-01-02 03:04:00"), job.get("begin_date_time"));
		assertEquals(Timestamp.valueOf("2030-01-01 00:00:00"), job.get("end_date_time"));
		assertEquals(5400000L, job.get("repat_val"));
	}

	/**
	 * Both jobs were started with the program and fire, but neither calls its procedure.
	 */
	@Test
	public void runningOrBadlyNamedJobIsNotCalled() throws Exception {
		// Waits until both jobs have fired at least once before checking that neither wrote a log
		// row.
		waitFor("select count(*) from etl_job where id in (9012, 9013) and next_fire_time is not null", 2);
		Thread.sleep(1000);
		assertEquals(0, count("select count(*) from etl_log where table_name = 'TEST_NEVER'"));

		// an end before the start never fires: logged, not thrown
		mvc.perform(post("/manager/etl/job/setting.do").param("id", "9013")
				.param("beginDateTime", "2030-01-02 00:00").param("endDateTime", "2030-01-01 00:00"))
				.andExpect(redirectedUrl("/manager/etl/job/list.do?method=list"));
	}

	private int count(String sql) {
		return jdbc.queryForObject(sql, Integer.class);
	}

	private void waitFor(String countSql, int atLeast) throws InterruptedException {
		// Polls at most 100 times, 100 ms apart, for about ten seconds, and then asserts that the
		// count was reached.
		for (int i = 0; i < 100 && count(countSql) < atLeast; i++) {
			Thread.sleep(100);
		}
		assertEquals(true, count(countSql) >= atLeast);
	}
}
