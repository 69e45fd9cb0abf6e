/*
 * Base screen for three coupon lists. The subclass picks a PageType in setPageName, and that value
 * shapes the adapter and its button handling. The activity and the adapter share one list.
 * httpSucceedList clears it on page 1 and appends on later pages, then toggles the empty
 * placeholder. Button taps go to couponButton, and other clicks go to couponButtonAll.
 */
package com.valbevik.xdy.agency.ui.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.presenter.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class CouponActivity extends BaseListActivity {

    private List<BeCoupon> list = new ArrayList<>();
    private CouponAdapter adapter;
    public CouponPresenter presenter;
    private PageType pageType;

    /**
     * 1.我的优惠券；2领券中心；3选择使用优惠券
     */
    public enum PageType {
        我的优惠券, 领劵中心, 使用优惠券
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initRecycler, because the adapter captures pageType when it is built.
        pageType = setPageName();
        onBack();
        // The presenter is created before httpData, since the subclass overrides of httpData call
        // it.
        presenter = new CouponPresenter(this);
        initRecycler();
        // The empty placeholder stays visible until the first result arrives.
        tvNull.setVisibility(View.VISIBLE);
        httpData();
    }

    public abstract void couponButton(BeCoupon bean);

    /**
     * Does nothing by default; ShopCouponActivity overrides it to pick a coupon.
     */
    public void couponButtonAll(BeCoupon bean) {

    }

    public abstract PageType setPageName();

    @Override
    public void httpData() {
        super.httpData();
    }

    protected void initRecycler() {
        recycler.setBackgroundColor(context.getResources().getColor(R.color.fx_page_bag));
        adapter = new CouponAdapter(context, list, pageType);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int pos) {
                // pos indexes this list directly because the adapter was built on the same list
                // object.
                BeCoupon bean = list.get(pos);
                if (view.getId() == R.id.tv_btn) {
                    couponButton(bean);
                } else {
                    couponButtonAll(bean);
                }
            }
        });

    }

    @Override
    public void httpSucceedList(int flag, List obType, int lastpage) {
        dismissFxDialog();
        refreshSmartView(lastpage);
        // A refresh (page 1) replaces the data; page 2 with 10 new items on top of 10 existing
        // ones gives 20.
        if (mPageNum == 1)
            list.clear();
        if (obType != null)
            list.addAll(obType);
        // An empty result or a null result on page 1 leaves the list empty and shows the
        // placeholder.
        tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

}
