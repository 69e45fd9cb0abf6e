/*
 * Wraps the address API calls for the current user, whose id is read from the UserInfo singleton
 * on each call. getAddList shows a dialog and delivers one page of addresses plus the last-page
 * flag to AddressView. Delete and set-default instead take a caller-supplied FxSubscriber, so the
 * caller handles their results and loading state.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.view.AddressView;

/**
 * 获取地址列表
 * 删除地址
 * 设置默认
 */
public class AddressPresenter extends FxtxPresenter {
    private Context context;
    private AddressView view;

    public AddressPresenter(OnBaseView baseView, Context context, AddressView view) {
        super(baseView);
        this.context = context;
        this.view = view;
    }

    /**
     * 获取地址列表
     */
    public void getAddList(int pager) {
        baseView.showFxDialog();
        String userId = UserInfo.getInstance().getUserId();
        // Passes the list and isLastPage separately, so the view can tell whether to request page
        // pager + 1.
        addSubscription(apiService.getAddressList(userId, pager), new FxSubscriber<BaseList<BeAdd>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeAdd> datas) {
                view.getAddressList(datas.list, datas.isLastPage);
            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAdd(String id, FxSubscriber fxSubscriber) {
        // No dialog is shown here; the supplied subscriber alone handles the outcome.
        String userId = UserInfo.getInstance().getUserId();
        addSubscription(apiService.deteleAdd(userId, id), fxSubscriber);
    }

    /**
     * 接口请求设为默认地址
     */
    public void defaultAdd(String id, FxSubscriber fxSubscriber) {
        String userId = UserInfo.getInstance().getUserId();
        addSubscription(apiService.defaultAdd(userId, id), fxSubscriber);
    }

}
