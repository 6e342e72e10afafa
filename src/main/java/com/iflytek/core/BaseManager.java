package com.iflytek.core;

/**
 * Job 所属的 Manager
 */
public interface BaseManager {
}
