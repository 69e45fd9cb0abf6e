/*
 * Fetches one page of help entries for a category and hands the list and its last-page flag to the
 * view tagged 205.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BeHelp;

public class HelpPresenter extends FxtxPresenter {

    public HelpPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void httpGetHelpList(String catId, int pageNo) {
        // The page size is fixed at 15 and the last argument is always an empty string; only catId
        // and pageNo come from the caller.
        addSubscription(apiService.httpGetHelpList(catId, pageNo, 15, ""), new FxSubscriber<BaseList<BeHelp>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeHelp> model) {
                baseView.httpSucceedList(205, model.list, model.isLastPage);
            }
        });
    }
}
