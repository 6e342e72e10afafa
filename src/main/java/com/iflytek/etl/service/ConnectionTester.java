package com.iflytek.etl.service;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * SQL states that mean the database itself can't be reached.
 */
public interface ConnectionTester {
	Set<String> INVALID_DB_STATES = new HashSet<String>(Arrays.asList("08001", "08007"));
}
