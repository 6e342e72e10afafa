/*
 * Callback that a finished ping uses to report its monitor with the result filled in.
 */
package com.iflytek.etl.service;

import com.iflytek.etl.service.pojo.EtlMonitor;

/**
 * ping 完成后通知
 * 
 */
public interface MonitorResultListener {

	public void getResult(EtlMonitor etlMonitor);

}
