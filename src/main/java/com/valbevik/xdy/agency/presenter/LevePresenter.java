/*
 * Requests one level list from five string arguments and delivers the page and its last-page flag
 * to the view tagged 30. GoodsProfitPresenter creates it on demand and calls it with three "1"
 * flags.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.LeveBean;

public class LevePresenter extends FxtxPresenter {

    public LevePresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void getLeveList(String topFlag, String minimumFlag, String selfFlag, String nodeUserCode, String searchKey) {
        // All five arguments pass through unchanged; GoodsProfitPresenter passes null for
        // nodeUserCode and searchKey.
        addSubscription(apiService.getLeveList(topFlag, minimumFlag, selfFlag, nodeUserCode, searchKey), new FxSubscriber<BaseList<LeveBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<LeveBean> model) {
                baseView.httpSucceedList(30, model.list, model.isLastPage);
            }
        });
    }
}
