/*
 * Exercises the system settings list and edit pages through MockMvc. Before each test, the three
 * test.* rows are deleted and inserted again, so an edit made by one test does not carry into the
 * next.
 */
package com.iflytek.etl.web.action;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.iflytek.core.dao.support.Page;
import com.iflytek.etl.service.pojo.EtlSysConf;

import org.junit.Before;
import org.junit.Test;

public class EtlSysConfTest extends WebTestSupport {

	@Before
	public void insertSettings() {
		jdbc.update("delete from etl_sys_conf where cfg_name like 'test.%'");
		jdbc.update("insert into etl_sys_conf values (9001, 'test.mail.host', 'localhost'),"
				+ " (9002, 'test.mail.port', '25'), (9003, 'test.retry', '3')");
	}

	@Test
	public void listFiltersByName() throws Exception {
		// Only the two test.mail names match, so test.retry is filtered out.
		assertEquals(2, list("test.mail").getTotalCount());
	}

	@Test
	public void editShowsSavesAndRedirects() throws Exception {
		// A GET with an id puts the stored setting into the model.
		EtlSysConf conf = (EtlSysConf) model(get("/manager/etl/sysconf/edit.do").param("id", "9002")).get("etlSysConf");
		assertEquals("25", conf.getCfgValue());

		// A POST saves the new value and redirects to the list, where the changed value is read
		// back by its full name.
		mvc.perform(post("/manager/etl/sysconf/edit.do").param("id", "9002").param("cfgName", "test.mail.port")
				.param("cfgValue", "2525")).andExpect(redirectedUrl("/manager/etl/sysconf/list.do?method=list"));
		assertEquals("2525", ((EtlSysConf) list("test.mail.port").getResult().get(0)).getCfgValue());

		// A GET without an id is answered with status 400.
		mvc.perform(get("/manager/etl/sysconf/edit.do")).andExpect(status().isBadRequest());
	}

	private Page list(String cfgName) throws Exception {
		return (Page) model(get("/manager/etl/sysconf/list.do").param("method", "list").param("cfgName", cfgName))
				.get("pageEntity");
	}
}
