/*
 * Lists the pickup points for the shop id passed under "_ids", a page at a time with refresh and
 * load-more, and returns the tapped entry to the caller. The "_object" extra, the current pickup
 * id, is given to the adapter. onCreate shows a dialog and loads the first page. The presenter
 * hands each page to getDeliveryList, which replaces the list on page 1 and appends on later
 * pages.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.presenter.DeliveryPresenter;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;
import com.valbevik.xdy.agency.ui.confirm.adapter.ApDeLivery;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.ui.confirm.view.DeliveryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自提点
 */

public class DeliveryActivity extends FxActivity implements DeliveryView {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.tv_null)
    TextView textView;

    private ApDeLivery adapter;
    private List<BeDelivery> list = new ArrayList<>();
    private DeliveryPresenter presenter;
    private String addressId;
    private String shopId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_delivery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DeliveryPresenter(this, this);
        onBack();
        setTitle(R.string.fx_delivery);
        addressId = getIntent().getStringExtra("_object");
        shopId = getIntent().getStringExtra("_ids");

        initRefresh();
        listview.setEmptyView(textView);
        adapter = new ApDeLivery(context, list, addressId);
        listview.setAdapter(adapter);

        // The chosen BeDelivery goes back under "_message" with RESULT_OK.
        // ConfirmSpeechOrderActivity reads that key for its pickup request.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("_message", list.get(position));
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });

        showFxDialog();
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        // mPageNum comes from the base class, and the shop id narrows the request to that shop's
        // pickup points.
        presenter.HttpShopSelfDeliveryPage(mPageNum, shopId);
    }

    @Override
    public void getDeliveryList(BaseList<BeDelivery> bList) {
        // Ends the refresh or load-more state, passing whether this page is the last one.
        finishRefreshAndLoadMoer(bList.isLastPage);
        // Page 1 means a fresh load, so old entries are dropped. Later pages are appended to the
        // same list the adapter holds.
        if (mPageNum == 1)
            list.clear();
        list.addAll(bList.list);
        adapter.notifyDataSetChanged();
    }
}
