/*
 * Bean for one monitored database target: display name, the host, port, sid and credentials used
 * to connect, an enable flag, and the result and time of the last connection test.
 */
package com.iflytek.etl.service.pojo;

import java.util.Date;

/**
 * 监控目标 POJO
 */
public class EtlMonitor {

	private String id;
	private String name;
	private String host;
	private String port;
	private String sid;
	private String userName;
	private String password;
	private String enable;
	/**
	 * EtlMonitorTest reads "0", "-8" and "-1" here for its reachable, closed-port and
	 * missing-database targets.
	 */
	private String testResult;
	/**
	 * For a disabled target this keeps its configured value, because only enabled targets are
	 * pinged.
	 */
	private Date lastRunAt;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public String getTestResult() {
		return testResult;
	}

	public void setTestResult(String testResult) {
		this.testResult = testResult;
	}

	public Date getLastRunAt() {
		return lastRunAt;
	}

	public void setLastRunAt(Date lastRunAt) {
		this.lastRunAt = lastRunAt;
	}

}
