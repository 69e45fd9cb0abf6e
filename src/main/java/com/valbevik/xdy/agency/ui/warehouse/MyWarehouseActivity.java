/*
 * Concrete warehouse screen that keeps cart type "1", labels the submit button for pickup, and
 * gives its own title and empty-cart toast.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.os.Bundle;

public class MyWarehouseActivity extends BaseWarehouseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already used cartType for the clear request and the fragments, so
        // this only affects later calls.
        cartType="1";
        tv_submit.setText("提货");
    }

    @Override
    String getPageTitle() {
        return "云仓管理";
    }

    @Override
    String getToast() {
        return "请先选择提货商品";
    }
}
