/*
 * Presenter for group-booking goods. One request loads categories and another pages the goods in a
 * category. Both use the same categoryList endpoint with a fixed page size of 15.
 */
package com.valbevik.xdy.agency.presenter.group;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.BeGroupGoods;

/**
 * 拼团预定
 */

public class GroupBookingListPresenter extends FxtxPresenter {
    public GroupBookingListPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //查询二级分类
    public void getCatList() {
        // Always asks for page 1 with "1" in the fourth and fifth slots. Only model.categoryList
        // is used, and it is sent as code 1.
        addSubscription(apiService.categoryList("", "", "", "1", "1", 1, 15), new FxSubscriber<BeGroupGoods>(baseView) {
            @Override
            public void onSuccess(BeGroupGoods model) {
                GroupBookingListPresenter.this.baseView.httpSucceed(1, model.categoryList);
            }
        });
    }

    //商品列表查询（拼团商品）
    public void categoryList(int pageNum, String catId) {
        // catId fills the third slot and the fifth slot is left empty. The page list and
        // isLastPage go back as code 205.
        addSubscription(apiService.categoryList("", "", catId, "1", "", pageNum, 15), new FxSubscriber<BeGroupGoods>(baseView) {
            @Override
            public void onSuccess(BeGroupGoods model) {
                GroupBookingListPresenter.this.baseView.httpSucceedList(205, model.list, model.isLastPage);
            }
        });
    }
}
