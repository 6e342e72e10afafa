/*
 * Reads, pages and updates ETL job rows through iBATIS statements, and runs a job's stored
 * procedure. runJobById is the central path: it loads the job by id, stores its next fire time,
 * skips jobs flagged as running, checks the procedure name, and then calls the procedure on a
 * connection from the data source. query and the update methods share the same template, and each
 * statement is named by the "etljob." key.
 */
package com.iflytek.etl.service;

import com.iflytek.core.dao.support.Page;
import com.iflytek.core.utils.Conversion;
import com.iflytek.etl.service.pojo.EtlJob;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EtlJobManager extends SqlMapClientDaoSupport{
	private final Log logger = LogFactory.getLog(EtlJobManager.class);

	/**
	 * One name part: either a letter followed by letters, digits, "_", "$" or "#", or any
	 * non-empty double-quoted text without inner quotes.
	 */
	private static final String IDENTIFIER_PART = "(?:[A-Za-z][A-Za-z0-9_$#]*|\"[^\"]+\")";

	/**
	 * Allows dotted names plus an optional "@" and a dotted link name. For example
	 * "pkg.load_data@remote" matches, while "proc(); drop x" fails, so only a bare name reaches
	 * the call string.
	 */
	private static final Pattern PROCEDURE_NAME = Pattern.compile(
			IDENTIFIER_PART + "(?:\\." + IDENTIFIER_PART + ")*"
			+ "(?:@" + IDENTIFIER_PART + "(?:\\." + IDENTIFIER_PART + ")*)?");
	
	@SuppressWarnings("unchecked")
	public List<EtlJob> loadAll(){
		return getSqlMapClientTemplate().queryForList("etljob.load_all");
	}
	
	/**
	 * find task from sql
	 * @param parameter
	 * @param pageNo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Page query(EtlJob parameter, String pageNo) {
		long pageNum = Conversion.nullToFirst(pageNo);
		// Pages hold a fixed 10 rows. For example, page 3 gives startIndex (3-1)*10 = 20, so rows
		// 20 to 29 are fetched; the count query sizes the Page.
		long startIndex = (pageNum - 1) * 10L;
		long totalRows = (Long) getSqlMapClientTemplate().queryForObject("etljob.count", parameter);
		List<EtlJob> results = getSqlMapClientTemplate().queryForList(
				"etljob.pagination", parameter, (int) startIndex, 10);
		return new Page(startIndex, totalRows, 10L, results);
	}
	
	public EtlJob getJobById(String id) {
		return  (EtlJob) getSqlMapClientTemplate().queryForObject("etljob.get_job_by_id", id);
	}

	public void saveJob(EtlJob job){
		if(null == job.getId()){
			throw new RuntimeException("not implements yet!");
		}
		getSqlMapClientTemplate().update("etljob.update_job", job);
	}
	
	public void updateJobStats(Long id,String stats){
		EtlJob job = new EtlJob();
		job.setId(id);
		job.setStats(stats);
		getSqlMapClientTemplate().update("etljob.update_job_stats", job);
	}
	
	/**
	 * The next fire time is saved before either abort check, so it stays current even when the run
	 * is skipped.
	 */
	public void runJobById(String id,Date nextFireTime){
		EtlJob job = getJobById(id);
		String func = StringUtils.trim(job.getFunc());
		String sql = "{call " + func + "()}";
		if(logger.isDebugEnabled()){
			logger.debug("generated sql = [" + sql + "]");
		}
		//刷新下次执行时间
		storeJobNextFireTime(job,nextFireTime);
		
		// Compares against EtlJob.ETL_RUNNING so that a second trigger does not start a procedure
		// that is still running.
		if(job.getEtlflg().equals(EtlJob.ETL_RUNNING)){
			logger.info("oracle procedure name=[" + job.getFunc() + "] is running. abort." );
			return;
		}

		// A trimmed name that is null or fails PROCEDURE_NAME is logged and skipped, and nothing
		// is executed.
		if (func == null || !PROCEDURE_NAME.matcher(func).matches()) {
			logger.error("invalid oracle procedure name=[" + job.getFunc() + "]. abort.");
			return;
		}
		
		// The procedure takes no arguments and returns nothing, and any SQLException is only
		// printed.
		try (Connection connection = getDataSource().getConnection()) {
			CallableStatement cs = connection.prepareCall(sql);
			cs.execute();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 存储下次执行时间
	 * @param job
	 */
	private void storeJobNextFireTime(EtlJob job,Date nextFireTime){
		job.setNextFireTime(nextFireTime);
		getSqlMapClientTemplate().update("etljob.update_nextfiretime", job);
	}
	
}
