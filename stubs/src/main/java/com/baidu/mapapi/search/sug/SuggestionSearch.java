/* Stand-in for the Baidu map SDK's SuggestionSearch, which is not served: only the members this app calls. There is no search service behind it, so every request answers an empty "no result" through the listener. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.SearchCallbacks;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * 关键字联想检索。没有检索服务：每次请求都在主线程回调一个空的 RESULT_NOT_FOUND 结果。
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        SearchCallbacks.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    /** 释放后不再回调。 */
    public void destroy() {
        listener = null;
    }
}
