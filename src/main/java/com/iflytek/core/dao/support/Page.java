/*
 * Holds one page of results together with its offset, page size and total row count, and derives
 * page numbers from them.
 */
package com.iflytek.core.dao.support;

import java.util.List;

/**
 * 分页结果
 */
public class Page {
	private long start;
	private long totalCount;
	private long pageSize;
	private List result;

	public Page(long start, long totalCount, long pageSize, List result) {
		this.start = start;
		this.totalCount = totalCount;
		this.pageSize = pageSize;
		this.result = result;
	}

	public List getResult() {
		return result;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public long getCurrentPageNo() {
		return start / pageSize + 1;
	}

	public long getTotalPageCount() {
		// Rounds up: 11 rows at 10 per page give (11 + 9) / 10 = 2 pages.
		return (totalCount + pageSize - 1) / pageSize;
	}
}
