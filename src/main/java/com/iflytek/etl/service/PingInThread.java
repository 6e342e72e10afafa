/*
 * Runnable that tries an Oracle thin connection with a monitor's settings, stores a numeric
 * outcome and the run time on that monitor, and then notifies the listener. The work is done by
 * ping, and run records the outcome and calls the listener.
 */
package com.iflytek.etl.service;

import com.iflytek.etl.service.pojo.EtlMonitor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 在多线程中走ping
 * 
 */
public class PingInThread implements Runnable {
	private final Log logger = LogFactory.getLog(PingInThread.class);

	private EtlMonitor etlMonitor;

	private MonitorResultListener listener;

	/**
	 * Leaves listener unset, so addListener must be called before run.
	 */
	public PingInThread(EtlMonitor etlMonitor) {
		this.etlMonitor = etlMonitor;
	}

	public PingInThread(EtlMonitor etlMonitor, MonitorResultListener listener) {
		this.etlMonitor = etlMonitor;
		addListener(listener);
	}

	public void addListener(MonitorResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The code is stored as text: 0 means connected, -8 means the SQL state is listed as
		// invalid, and -1 means any other SQL error or a missing driver.
		int code = ping(etlMonitor);
		// The monitor is changed in place, so anyone holding the same object sees the result.
		etlMonitor.setTestResult(code + "");
		etlMonitor.setLastRunAt(new Date());
		listener.getResult(etlMonitor);
	}

	/**
	 * 检查是否能连接数据库
	 */
	private int ping(EtlMonitor etlMonitor) {
		Connection connection = null;
		try {
			String driverName = "oracle.jdbc.driver.OracleDriver";
			Class.forName(driverName);
			// For example, host db1, port 1521 and sid orcl give
			// "jdbc:oracle:thin:@db1:1521:orcl".
			String url = "jdbc:oracle:thin:@" + etlMonitor.getHost() + ":"
					+ etlMonitor.getPort() + ":" + etlMonitor.getSid();
			connection = DriverManager.getConnection(url,
					etlMonitor.getUserName(), etlMonitor.getPassword());
			// The connection is only opened to prove it can be reached, so it is closed at once.
			connection.close();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return -1;
		} catch (SQLException e) {

			String state = e.getSQLState();
			// Only SQL states listed in ConnectionTester.INVALID_DB_STATES give -8, and every
			// other state gives -1.
			if (ConnectionTester.INVALID_DB_STATES.contains(state)) {
				if (logger.isDebugEnabled()) {
					logger.debug("SQL State '"
							+ state
							+ "' of Exception which occurred during a Connection test (fallback DatabaseMetaData test) implies that the database is invalid, "
							+ "and the pool should refill itself with fresh Connections.",
							e);
				}
				return -8;

			}

			return -1;

		}
		return 0;
	}

}
