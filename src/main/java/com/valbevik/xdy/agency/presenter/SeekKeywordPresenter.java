/*
 * Loads hot keywords and search history for the current user, whose id is read once when the
 * presenter is built, and clears that history on request.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.seek.BeSeekKey;

public class SeekKeywordPresenter extends FxtxPresenter {
    /** 热词和搜索历史 */
    public static final int FLAG = 205;
    /**
     * Page of keywords requested next; callers may change it, and it is reset to 1 here when a
     * later page comes back empty.
     */
    public int pageNum = 1;

    private String userId;

    public SeekKeywordPresenter(OnBaseView baseView) {
        super(baseView);
        userId = UserInfo.getInstance().getUserId();
    }

    public void httpGetHotKeyAndHistory() {
        addSubscription(apiService.httpGetHotKeyAndHistory(userId, pageNum, "1"), new FxSubscriber<BeSeekKey>(baseView) {


            @Override
            public void onSuccess(BeSeekKey model) {
                if (model.keywordsList.size() > 0) {
                    baseView.httpSucceed(205, model);
                } else {
                    // An empty first page means there are no keywords at all and is reported as
                    // error 201. An empty later page, say page 3, resets pageNum to 1 and requests
                    // again, so paging wraps around to the start.
                    if (pageNum == 1) {
                        baseView.httpRequestError(201, "暂无热词");
                    } else {
                        pageNum = 1;
                        httpGetHotKeyAndHistory();
                    }
                }
            }
        });
    }

    public void httpDeleteHistory() {
        addSubscription(apiService.httpDeleteHistory(userId, "1"), new FxSubscriber<BeSeekKey>(baseView) {


            @Override
            public void onSuccess(BeSeekKey model) {
                baseView.httpSucceed(1, model);
            }
        });
    }

}
