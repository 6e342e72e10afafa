/*
 * Bean for one system setting row: a numeric id, the setting name and its string value, listed and
 * edited through the sysconf pages.
 */
package com.iflytek.etl.service.pojo;

/**
 * 系统设置 POJO
 */
public class EtlSysConf {

	private Long id;
	private String cfgName;
	private String cfgValue;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCfgName() {
		return cfgName;
	}

	public void setCfgName(String cfgName) {
		this.cfgName = cfgName;
	}

	public String getCfgValue() {
		return cfgValue;
	}

	public void setCfgValue(String cfgValue) {
		this.cfgValue = cfgValue;
	}

}
