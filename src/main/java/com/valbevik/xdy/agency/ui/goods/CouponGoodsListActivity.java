/*
 * Lists the goods one shop offers under one coupon, reusing the paging and sorting of
 * BaseGoodsListActivity.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.os.Bundle;

public class CouponGoodsListActivity extends BaseGoodsListActivity {

    private String couponsId,shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺优惠券商品");
        // The inherited bundle carries the coupon id under "_ids1" and the shop id under "_ids2".
        couponsId = bundle.getString("_ids1");
        shopId = bundle.getString("_ids2");
        showFxDialog();
        httpData();
    }

    @Override
    public void httpData() {
        presenter.httpGetCouponShopGoods(mPageNum,sortType,shopId,couponsId);
    }
}
