/*
 * Base class for the web tests: it loads the program's root and servlet Spring contexts as a web
 * application and runs jobs.sql once. Each test gets a fresh MockMvc and JdbcTemplate. model
 * performs a request and returns the model of the resulting view, from which tests read attributes
 * such as pageEntity.
 */
package com.iflytek.etl.web.action;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.jdbc.JdbcTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The program's own root and servlet contexts against the etl database, with requests through
 * its DispatcherServlet.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:applicationContext.xml"),
		@ContextConfiguration("file:src/main/webapp/WEB-INF/etl-servlet.xml") })
public abstract class WebTestSupport {
	// Static, so the script runs only once per JVM even though @BeforeClass runs again for every
	// test class.
	private static boolean jobsInserted;

	@Autowired
	protected WebApplicationContext wac;
	@Autowired
	private DataSource dataSource;
	protected MockMvc mvc;
	protected JdbcTemplate jdbc;

	/**
	 * The test jobs are in etl_job before the program starts, as a user's jobs are.
	 */
	@BeforeClass
	public static void insertJobs() throws IOException {
		if (!jobsInserted) {
			// A static method has no injected DataSource, so a separate connection is built from
			// jdbc.properties.
			Properties p = PropertiesLoaderUtils.loadAllProperties("jdbc.properties");
			JdbcTestUtils.executeSqlScript(new JdbcTemplate(new DriverManagerDataSource(p.getProperty("jdbc.url"),
					p.getProperty("jdbc.username"), p.getProperty("jdbc.password"))), new ClassPathResource("jobs.sql"), false);
			jobsInserted = true;
		}
	}

	@Before
	public void setUp() {
		// Rebuilt before each test from the shared web application context.
		mvc = MockMvcBuilders.webAppContextSetup(wac).build();
		jdbc = new JdbcTemplate(dataSource);
	}

	protected Map<String, Object> model(RequestBuilder request) throws Exception {
		return mvc.perform(request).andReturn().getModelAndView().getModel();
	}
}
