/*
 * Holds one log record of a table load: the table name, start and end timestamps, counts of
 * inserted, updated and deleted rows, and a message, all read and written through plain accessors.
 */
package com.iflytek.etl.service.pojo;

import java.sql.Timestamp;

import org.apache.commons.lang.StringUtils;

/**
 * 日志 POJO
 */
public class EtlLog {

	private String tableName;
	private Timestamp beginDateTime;
	private Timestamp endDateTime;
	/**
	 * The row counts are boxed Long, so null can mean a count that was never set, which is
	 * different from zero.
	 */
	private Long insertNum;
	private Long updateNum;
	private Long deleteNum;
	private String msg;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Returns null or "" unchanged, because StringUtils.isEmpty is true for both and toLowerCase
	 * on null would throw. Otherwise "ETL_User" becomes "etl_user", using the default locale.
	 */
	public String getTableNameNoCaseSensitive() {
		if (StringUtils.isEmpty(this.tableName)) {
			return this.tableName;
		} else {
			return this.tableName.toLowerCase();
		}
	}

	public Timestamp getBeginDateTime() {
		return beginDateTime;
	}

	public void setBeginDateTime(Timestamp beginDateTime) {
		this.beginDateTime = beginDateTime;
	}

	public Timestamp getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(Timestamp endDateTime) {
		this.endDateTime = endDateTime;
	}

	public Long getInsertNum() {
		return insertNum;
	}

	public void setInsertNum(Long insertNum) {
		this.insertNum = insertNum;
	}

	public Long getUpdateNum() {
		return updateNum;
	}

	public void setUpdateNum(Long updateNum) {
		this.updateNum = updateNum;
	}

	public Long getDeleteNum() {
		return deleteNum;
	}

	public void setDeleteNum(Long deleteNum) {
		this.deleteNum = deleteNum;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
