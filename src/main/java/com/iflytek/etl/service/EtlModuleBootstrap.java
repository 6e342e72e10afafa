package com.iflytek.etl.service;

/**
 * ETL 模块初始化工作
 */
public class EtlModuleBootstrap {
}
