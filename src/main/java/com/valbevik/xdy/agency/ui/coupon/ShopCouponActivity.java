/*
 * Coupon picker that makes no request. It parses a JSON list of coupons from the "_list" extra and
 * feeds it through httpSucceedList. Tapping a usable coupon returns it in "_object" with RESULT_OK
 * and closes the page; an unusable one only shows a toast.
 */
package com.valbevik.xdy.agency.ui.coupon;

import android.content.Intent;
import android.os.Bundle;

import com.valbevik.xdy.agency.bean.BeCoupon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponActivity extends CouponActivity {
    List<BeCoupon> showCouponList;

    @Override
    public PageType setPageName() {
        setTitle("优惠券");
        return PageType.使用优惠券;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingNoRefresh(false);
        Bundle bundle = getIntent().getExtras();
        // Missing extras or malformed JSON throw and fall back to an empty list; Gson returns null
        // for a null string, which httpSucceedList tolerates.
        try {
            String list_str = bundle.getString("_list");
            Gson gson = new Gson();
            showCouponList = gson.fromJson(list_str, new TypeToken<List<BeCoupon>>() {
            }.getType());
        } catch (Exception ex) {
            showCouponList = new ArrayList<>();
        }
        // Loads the parsed coupons as if they were a network result; CouponActivity ignores the
        // flag value.
        httpSucceedList(205, showCouponList, 0);
    }

    @Override
    public void couponButton(BeCoupon bean) {

    }

    @Override
    public void httpData() {
        super.httpData();
    }

    @Override
    public void couponButtonAll(BeCoupon bean) {
        super.couponButtonAll(bean);
        // The same isUsable check that picks the row layout also decides whether the coupon can be
        // returned.
        if (bean.isUsable()) {
            //使用优惠券
            Intent intent = new Intent();
            intent.putExtra("_object", bean);
            setResult(RESULT_OK, intent);
            finishActivity();
        } else {
            //不可用
            showToast("优惠券不可用");
        }
    }
}
