/*
 * Pick-up point list for a group-buy order. Unlike DeliveryActivity, which lists one shop's
 * points, this one lists points by city and the user's position, so it first takes a location fix
 * and loads page 1 once the fix arrives. Each row has a map link that opens PathPlanningActivity
 * from the user's position to the point; tapping the row itself returns the point.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.LocationActivity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.presenter.DeliveryPresenter;
import com.valbevik.xdy.agency.ui.confirm.adapter.ApRecyclerDeLivery;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.ui.confirm.view.DeliveryView;
import com.valbevik.xdy.agency.ui.map.BeMapPlanning;
import com.valbevik.xdy.agency.ui.map.PathPlanningActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城自提点
 */
public class CityDeliveryActivity extends LocationActivity implements DeliveryView {

    private ApRecyclerDeLivery adapter;
    private List<BeDelivery> list = new ArrayList<>();
    private DeliveryPresenter presenter;
    /**
     * 当前选中的自提点id，由确认订单页通过"_object"传入
     */
    private String addressId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_city_delivery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DeliveryPresenter(this, this);
        onBack();
        setTitle(R.string.fx_delivery);
        addressId = getIntent().getStringExtra("_object");

        initRefresh();
        adapter = new ApRecyclerDeLivery(context, list, addressId);
        // The row and its map link share this listener; the clicked view's id tells them apart.
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                BeDelivery beDelivery = list.get(position);
                if (v.getId() == R.id.tv_lookMap) {
                    Bundle b = new Bundle();
                    b.putSerializable("_object", new BeMapPlanning(lng, lat, "我的位置",
                            beDelivery.getLng(), beDelivery.getLat(), beDelivery.getDeliveryName()));
                    goToPage(PathPlanningActivity.class, b);
                    return;
                }
                // The caller reads the chosen BeDelivery under "_message" when the result is
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("_message", beDelivery);
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
        initRecycler(adapter);

        showFxDialog();
        // No request is made here; the first page loads in onReceiveLocation, once lat and lng
        // are known.
        startLocation();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        super.onReceiveLocation(bdLocation);
        mPageNum = 1;
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        // No city is stored by the app, so cityId is sent empty as in the other city-filtered
        // requests, and the position orders the points by distance.
        presenter.cityShopSelfDeliveryPage(mPageNum, "", lat, lng);
    }

    @Override
    public void getDeliveryList(BaseList<BeDelivery> bList) {
        finishRefreshAndLoadMoer(bList.isLastPage);
        if (mPageNum == 1)
            list.clear();
        list.addAll(bList.list);
        adapter.notifyDataSetChanged();
        tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
