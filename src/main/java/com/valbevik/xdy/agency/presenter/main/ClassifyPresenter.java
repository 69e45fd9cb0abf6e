/*
 * Loads a two-level category list for the view. When the first-level request returns a non-empty
 * list, the presenter immediately requests the second level for the first entry. Both results go
 * to the view's httpSucceedList, tagged 1 and 2, so one callback can tell them apart.
 */
package com.valbevik.xdy.agency.presenter.main;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.main.bean.classify.BeFirstClassify;

/**
 * 分类
 */
public class ClassifyPresenter extends FxtxPresenter {
    public ClassifyPresenter(OnBaseView baseView) {
        super(baseView);
    }
    /**
     * 获取商品家一级分类
     */
    public void httpGetCityFirstList() {
        addSubscription(apiService.httpGetCityFirstList(""), new FxSubscriber<BaseList<BeFirstClassify>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeFirstClassify> model) {
                // A null or empty list reports error tag 1 instead, so no second-level request is
                // made.
                if (model.list != null && model.list.size() > 0) {
                    // The follow-up request starts before the view receives the first-level list.
                    httpGetGoodsList(model.list.get(0).getId());
                    baseView.httpSucceedList(1, model.list,0);
                } else {
                    baseView.httpRequestError(1, "该城市没有商品分类，请切换城市");
                }
            }
        });
    }
    /**
     * 获取商品家分类列表
     */
    public void httpGetGoodsList(String id) {
        baseView.showFxDialog();
        addSubscription(apiService.httpGetGoodsList(id,"",""), new FxSubscriber<BaseList<BeFirstClassify>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeFirstClassify> model) {
                baseView.httpSucceedList(2, model.list,0);
            }
        });
    }

}
