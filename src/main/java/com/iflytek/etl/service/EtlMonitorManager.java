/*
 * Builds the list of database monitors from the monitors items in etl.xml and checks each enabled
 * one in the background. loadAll parses the file and fills monitors, then refresh queues a
 * PingInThread per enabled monitor and records its id in pool. Each thread calls getResult when it
 * finishes, which clears that id from pool. getAll reloads or rechecks only when one of the two
 * lists is empty.
 */
package com.iflytek.etl.service;

import com.iflytek.core.Config;
import com.iflytek.core.ConfigXmlReader;
import com.iflytek.core.ThreadPoolHelper;
import com.iflytek.core.exception.ConfigParseException;
import com.iflytek.core.utils.DateUtil;
import com.iflytek.etl.service.pojo.EtlMonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.DocumentException;

/**
 * 监控管理
 */
public class EtlMonitorManager implements MonitorResultListener {
	private final Log logger = LogFactory.getLog(EtlMonitorManager.class);
	/**
	 * Monitors whose enable attribute equals this value are never pinged.
	 */
	private final String DISABLE = "0";
	private ConfigXmlReader configXmlReader;
	/**
	 * Both lists are wrapped as synchronized because ping threads call back into getResult while
	 * request threads read them.
	 */
	List<EtlMonitor> monitors = Collections.synchronizedList(new ArrayList<EtlMonitor>());
	/**
	 * Holds the ids of monitors whose ping has been queued but has not yet reported back.
	 */
	List<String> pool = Collections.synchronizedList(new ArrayList<String>());
	
	public List<EtlMonitor> loadAll() {

		// The reader is created once and reused, so later loadAll calls read the file that was
		// parsed first.
		if (configXmlReader == null) {
			try {
				File cfg = new File(Config.getConfigDir(), "etl.xml");
				configXmlReader = new ConfigXmlReader(cfg);
			} catch (DocumentException e) {
				e.printStackTrace();
				throw new ConfigParseException();
			}
		}

		
		//如果已经初始化，则清楚原有数据
		monitors.clear();

		// Each item element becomes one EtlMonitor, and each attribute is read by its XPath
		// "@name" form.
		List objects = configXmlReader.getForList("//config/monitors", "item");
		for (int i = 0; i < objects.size(); i++) {
			EtlMonitor m = new EtlMonitor();
			
			m.setId(configXmlReader.getForObjectByAttribute(objects.get(i),  "@id") + "");
			
			m.setName(configXmlReader.getForObjectByAttribute(objects.get(i),
					"@name")
					+ "");
			
			m.setHost(configXmlReader.getForObjectByAttribute(objects.get(i),
					"@host")
					+ "");
			
			m.setPort(configXmlReader.getForObjectByAttribute(objects.get(i),
					"@port")
					+ "");
			
			m.setSid(configXmlReader.getForObjectByAttribute(objects.get(i),
					"@sid")
					+ "");
			
			m.setUserName(configXmlReader.getForObjectByAttribute(objects.get(
					i), "@username")
					+ "");
			
			m.setPassword(configXmlReader.getForObjectByAttribute(objects.get(
					i), "@password")
					+ "");
			
			m.setEnable(configXmlReader
					.getForObjectByAttribute(objects.get(i), "@enable") + "");
			
			String o = configXmlReader.getForObjectByAttribute(objects.get(i),
					"@lastrunat")
					+ "";
			if (StringUtils.isNotEmpty(o)) {
				m.setLastRunAt(DateUtil.parseDate(o,
						"yyyy-MM-dd HH:mm:ss"));
			}
			
			m.setTestResult(configXmlReader
					.getForObjectByAttribute(objects.get(i), "@testresult")
					+ "");
			o = configXmlReader.getForObjectByAttribute(objects.get(i),
					"@enable")
					+ "";
			m.setEnable(o);

			monitors.add(m);
		}
		
		//刷新检测结果
		refresh();

		return monitors;
	}

	/**
	 * A non-empty pool means pings are still pending, so no new round is queued.
	 */
	public List<EtlMonitor> getAll() {
		
		if(monitors.isEmpty()) {
			loadAll();
		} 
		
		if(pool.isEmpty()) {
			refresh();
		}
		
		return monitors;
	}
	
	/**
	 * 检测
	 */
	private void refresh() {
		for(EtlMonitor m : monitors) {
			if(m.getEnable().equals(DISABLE)) {
				//跳过没有启用的
				continue;
			}
			pool.add(m.getId());
			ThreadPoolHelper.getPool().getThreadPool().runInThread(new PingInThread(m,this));
		}
	}

	@Override
	public void getResult(EtlMonitor etlMonitor) {
		logger.debug("get test result : " + etlMonitor.getTestResult());
		synchronized (monitors) {
			for(EtlMonitor m:monitors) {
				if(m.getId().equals(etlMonitor.getId())) {
					m = etlMonitor;
					break;
				}
			}
		}
		//从等待池中移除
		if(pool.isEmpty()) {
			return;
		}
		synchronized (pool) {
			Iterator<String> iter = pool.iterator();
			while(iter.hasNext()) {
				String s = iter.next();
				if(s.equals(etlMonitor.getId())) {
					iter.remove();
					break;
				}
			}
		}
	}

}
