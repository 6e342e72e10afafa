package com.iflytek.core;

import java.io.File;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * 读取 xml 配置文件
 */
public class ConfigXmlReader {
	private Document document;

	public ConfigXmlReader(File file) throws DocumentException {
		document = new SAXReader().read(file);
	}

	/**
	 * The nodes at path/name.
	 */
	public List getForList(String path, String name) {
		return document.selectNodes(path + "/" + name);
	}

	/**
	 * The text of attr (such as @id) on the node, "" when absent.
	 */
	public String getForObjectByAttribute(Object node, String attr) {
		return ((Node) node).valueOf(attr);
	}
}
