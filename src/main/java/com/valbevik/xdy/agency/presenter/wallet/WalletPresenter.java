/*
 * Fetches the user's wallet summary and its paged balance history. The summary arrives under tag
 * 1, and each history page arrives under tag 205 with that page's last-page flag.
 */
package com.valbevik.xdy.agency.presenter.wallet;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BePayment;
import com.valbevik.xdy.agency.bean.BeWallet;

/**
 * 钱包
 */
public class WalletPresenter extends FxtxPresenter {
    public WalletPresenter(OnBaseView baseView) {
        super(baseView);
    }
    /**
     * 我的钱包
     */
    public void myWallet() {
        // The summary request passes the same "0" second argument as the balance request.
        addSubscription(apiService.myWallet(userId, "0"), new FxSubscriber<BaseEntity<BeWallet>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeWallet> bean) {
                baseView.httpSucceed(1, bean.entity);
            }
        });
    }
    /**
     * 余额记录
     */
    public void balanceRecord(int page) {
        // Pages hold 15 records, and the caller supplies the page number. The isLastPage flag is
        // passed through so the view can stop paging.
        addSubscription(apiService.balanceRecord(userId, "0", page, 15), new FxSubscriber<BaseList<BePayment>>(baseView) {
            @Override
            public void onSuccess(BaseList<BePayment> model) {
                baseView.httpSucceedList(205,model.list, model.isLastPage);
            }
        });
    }
}
