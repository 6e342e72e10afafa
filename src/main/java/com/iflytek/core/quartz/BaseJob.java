/*
 * Quartz Job that also carries a string id and names the BaseManager it belongs to.
 */
package com.iflytek.core.quartz;

import com.iflytek.core.BaseManager;

import org.quartz.Job;

public abstract class BaseJob implements Job {
	protected String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public abstract BaseManager getManager();
}
