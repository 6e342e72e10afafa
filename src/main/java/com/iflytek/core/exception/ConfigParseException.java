package com.iflytek.core.exception;

/**
 * 配置文件解析失败
 */
public class ConfigParseException extends RuntimeException {
}
