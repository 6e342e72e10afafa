/*
 * Returns the configuration directory: the config.dir system property when set, otherwise the
 * location the Config class was loaded from.
 */
package com.iflytek.core;

import java.io.File;
import java.net.URISyntaxException;

/**
 * 配置目录：系统属性 config.dir，未设置时为 classpath 根目录
 */
public class Config {

	public static File getConfigDir() {
		String dir = System.getProperty("config.dir");
		if (dir != null) {
			return new File(dir);
		}
		try {
			return new File(Config.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
