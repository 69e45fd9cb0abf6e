/* Stand-in for the Baidu map SDK's SearchResult, which is not served: only the members this app reads. */
package com.baidu.mapapi.search.core;

/**
 * 检索结果基类：error 为结果状态。
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }
}
