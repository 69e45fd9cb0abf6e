/* Stand-in for the Baidu map SDK's OnGetSuggestionResultListener, which is not served: the one callback this app implements. */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
