/*
 * Loads the region entries under a parent code and hands them to the base view under code 205,
 * with 0 as the last argument and no loading dialog.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BaseSelItemBean;

public class BankCitySelectPresenter extends FxtxPresenter {
    public BankCitySelectPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 获取银行城市
     *
     * @param code 编码
     */
    public void httGetBankCityList(String code) {
        // Code 205 is the same one BankCardPresenter uses for bank lists, so a view using both
        // must tell the lists apart itself.
        addSubscription(apiService.regionFirstList(code), new FxSubscriber<BaseList<BaseSelItemBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<BaseSelItemBean> list) {
                baseView.httpSucceedList(205, list.list, 0);
            }
        });
    }
}
