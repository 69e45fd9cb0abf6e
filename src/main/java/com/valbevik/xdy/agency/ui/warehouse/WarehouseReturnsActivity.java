/*
 * Reuses the base warehouse screen for exchanges. cartType "2" is set before super.onCreate so it
 * is already in place while the base class builds the page, and the submit button reads 换货.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.os.Bundle;

/**
 * 云仓换货
 */
public class WarehouseReturnsActivity extends BaseWarehouseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        cartType = "2";
        super.onCreate(savedInstanceState);
        tv_submit.setText("换货");
    }

    @Override
    String getPageTitle() {
        return "云仓换货";
    }

    @Override
    String getToast() {
        return "请先选择换货商品";
    }
}
