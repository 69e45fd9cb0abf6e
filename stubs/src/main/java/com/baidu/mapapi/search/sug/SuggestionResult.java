/* Stand-in for the Baidu map SDK's SuggestionResult, which is not served: only the members this app uses. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字联想结果。
 */
public class SuggestionResult extends SearchResult {
    private final List<SuggestionInfo> allSuggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }

    /** 一条联想：名称 key、地址、坐标 pt。 */
    public static class SuggestionInfo {
        public String key;
        public String address;
        public LatLng pt;
    }
}
