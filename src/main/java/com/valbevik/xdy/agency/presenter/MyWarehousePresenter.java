/*
 * Drives the prepaid cloud warehouse screens: paging through stored packages and stored goods,
 * moving warehouse goods into a cart, taking them back out, and listing the warehouse cart by
 * shop. Each call uses the userId inherited from FxtxPresenter and reports through the shared view
 * with its own tag. The tags are 11 for packages, 12 for goods, 13 for the cart list, 1 for adding
 * and 2 for removing. Only the remove call shows a loading dialog first. The cart list reports a
 * total count instead of a last-page flag.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.WarehouseCartShopBean;
import com.valbevik.xdy.agency.bean.WarehouseMealBean;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

/**
 * 仓库
 */
public class MyWarehousePresenter extends FxtxPresenter {
    /** 云仓加入购物车 */
    public static final int FLAG = 1;

    public MyWarehousePresenter(OnBaseView baseView) {
        super(baseView);
    }

    /*
     * 预存仓库套餐列表
     * */
    public void httpGetWarehouseComboList(int pageNum) {
        // Only the page number is sent, no page size.
        addSubscription(apiService.httpGetWarehouseComboList(userId, pageNum), new FxSubscriber<BaseList<WarehouseMealBean>>(baseView) {

            @Override
            public void onSuccess(BaseList<WarehouseMealBean> baseEntity) {
                baseView.httpSucceedList(11, baseEntity.list, baseEntity.isLastPage);
            }

        });
    }

    /*
     * 预存仓库里商品列表
     * */
    public void httpGetWarehouseGoodsList(String cartType, int pageNum) {
        // cartType is passed through as given, alongside the page number.
        addSubscription(apiService.httpGetWarehouseGoodsList(userId, cartType, pageNum), new FxSubscriber<BaseList<BeGoods>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeGoods> baseEntity) {
                baseView.httpSucceedList(12, baseEntity.list, baseEntity.isLastPage);
            }

        });
    }

    /**
     * 仓库内结算
     */
    public void warehouseAddCart(String cartType, String cloudWarehouseId, String goodsId, String number, String packageMapId) {
        // All arguments, including number, are sent as strings, and the server's message reaches
        // the view under tag 1, the same value as FLAG.
        addSubscription(apiService.warehouseAddCart(userId, cartType, cloudWarehouseId, goodsId, number, packageMapId), new FxSubscriber<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseEntity) {
                baseView.httpSucceed(1, baseEntity.msg);
            }
        });
    }

    /**
     * 取出仓库商品
     */
    public void warehouseRemoveCart(String cartType) {
        baseView.showFxDialog();
        // Tag 2 separates this success from the add-to-cart success, which uses tag 1.
        addSubscription(apiService.warehouseRemoveCart(userId, cartType), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseEntity) {
                baseView.httpSucceed(2, baseEntity.msg);
            }
        });
    }

    /**
     * 查询仓库列表
     */
    public void warehouseCartList(String type) {
        // Calls the apiService overload of httpGetWarehouseGoodsList that takes a type and no page
        // number.
        addSubscription(apiService.httpGetWarehouseGoodsList(userId, type), new FxSubscriber<BaseList<WarehouseCartShopBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<WarehouseCartShopBean> baseEntity) {
                // Passes getTotalNum() where the paged lists pass isLastPage, so the view receives
                // a count for tag 13.
                baseView.httpSucceedList(13, baseEntity.list, baseEntity.getTotalNum());
            }
        });
    }

}
