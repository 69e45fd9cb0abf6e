/*
 * Loads bundle goods for the current user in two ways: the first method fetches only the
 * categories, and the overload fetches a page of bundles filtered by keyword and category. Both
 * route results to the base view's httpSucceedList. Categories arrive under code 1 with a
 * last-page flag of 0; bundles arrive under code 10 with the server's flag.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.CombinationEntity;

public class GoodsCombinationPresenter extends FxtxPresenter {

    public GoodsCombinationPresenter(OnBaseView baseView) {
        super(baseView);
    }


    /**
     * 商品关键字分组列表
     */
    public void goodsCombinationList() {

        // An empty keyword and category with page 1 of size 1 keep the list part of the response
        // minimal, since only categoryList is used.
        addSubscription(apiService.goodsCombinationList(userId, "", "", 1, 1), new FxSubscriber<CombinationEntity>(baseView) {
            @Override
            public void onSuccess(CombinationEntity model) {
                baseView.httpSucceedList(1, model.categoryList, 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 商品关键字列表
     *
     * @param keyWord
     * @param catId
     * @param pageNum
     */
    public void goodsCombinationList(String keyWord, String catId, int pageNum) {
        // The page size is fixed at 15, and pageNum is passed through unchanged.
        addSubscription(apiService.goodsCombinationList(userId, keyWord, catId, pageNum, 15), new FxSubscriber<CombinationEntity>(baseView) {
            @Override
            public void onSuccess(CombinationEntity model) {
                baseView.httpSucceedList(10, model.list, model.isLastPage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
