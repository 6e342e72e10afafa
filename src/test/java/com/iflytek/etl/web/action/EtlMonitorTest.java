/*
 * Points config.dir at the test monitor directory, then reads the target list through MockMvc. It
 * checks each target's ping result, and that pings keep being rerun round after round.
 */
package com.iflytek.etl.web.action;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.iflytek.core.utils.DateUtil;
import com.iflytek.etl.service.pojo.EtlMonitor;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class EtlMonitorTest extends WebTestSupport {

	/**
	 * monitor/etl.xml: the etl database, a closed port, a missing database and a disabled target.
	 */
	@Test
	public void pingsEachEnabledTarget() throws Exception {
		// Config.getConfigDir reads this property on every call, so the targets come from the test
		// directory.
		System.setProperty("config.dir", new File(getClass().getResource("/monitor").toURI()).getPath());
		List<EtlMonitor> monitors = targets();
		// The test waits only for the first three targets; the fourth is disabled and keeps its
		// configured last run time.
		for (int i = 0; i < 3; i++) {
			for (int wait = 0; wait < 100 && monitors.get(i).getLastRunAt() == null; wait++) {
				Thread.sleep(100);
			}
		}
		monitors = targets();
		assertEquals("0", monitors.get(0).getTestResult());
		assertEquals("-8", monitors.get(1).getTestResult());
		assertEquals("-1", monitors.get(2).getTestResult());
		assertEquals("-8", monitors.get(3).getTestResult());
		assertEquals(DateUtil.parseDate("2025-06-01 08:00:00", "yyyy-MM-dd HH:mm:ss"), monitors.get(3).getLastRunAt());

		// once every ping has reported back, the next request starts a new round, again and again
		for (int round = 0; round < 20; round++) {
			Date last = monitors.get(0).getLastRunAt();
			// Polls up to 20 times, 100 ms apart, for about two seconds, until the first target's
			// last run time moves forward, and repeats this for 20 rounds.
			for (int wait = 0; wait < 20 && last.equals(monitors.get(0).getLastRunAt()); wait++) {
				Thread.sleep(100);
				monitors = targets();
			}
			assertEquals(true, monitors.get(0).getLastRunAt().after(last));
		}
	}

	@SuppressWarnings("unchecked")
	private List<EtlMonitor> targets() throws Exception {
		return (List<EtlMonitor>) model(get("/manager/etl/monitor/listtargets.do").param("method", "list")).get("pageEntity");
	}
}
