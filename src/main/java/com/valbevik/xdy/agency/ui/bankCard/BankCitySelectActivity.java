/*
 * Lets the user pick a province and then an area, using one list screen for both levels. When
 * parentCode is "0" the list shows the first level. Tapping a province saves it, makes its code
 * the new parentCode and reloads the list. Tapping at the second level saves the area, posts the
 * filled BeEventCatyBean on EventBus and closes the screen.
 */
package com.valbevik.xdy.agency.ui.bankCard;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.bean.BaseSelItemBean;
import com.valbevik.xdy.agency.bean.BeEventCatyBean;
import com.valbevik.xdy.agency.presenter.BankCitySelectPresenter;
import com.valbevik.xdy.agency.ui.adapter.BaseItemAdapter;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行信息维护 城市选择
 */
public class BankCitySelectActivity extends BaseListActivity {
    private List<BaseSelItemBean> list = new ArrayList<>();
    private BaseItemAdapter adapter;
    /**
     * "0" asks for the top level; any other value is the code of the province tapped earlier.
     */
    private String parentCode = "0";
    BeEventCatyBean beEventCatyBean;
    public BankCitySelectPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        presenter = new BankCitySelectPresenter(this);
        initRecycler();
        // The empty-state label shows until the first list arrives.
        tvNull.setVisibility(View.VISIBLE);
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.httGetBankCityList(parentCode);
    }

    protected void initRecycler() {
        adapter = new BaseItemAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // One event bean serves both taps: it gets proyBean from the first tap and areaBean from
        // the second.
        beEventCatyBean = new BeEventCatyBean();

        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                BaseSelItemBean bean = list.get(position);
                // This is tested before parentCode changes, so the first tap always takes this
                // branch.
                if (StringUtil.sameStr("0", parentCode)) {
                    parentCode = bean.code;
                    setTitle(bean.name);
                    httpData();
                    beEventCatyBean.proyBean = bean;
                } else {
                    beEventCatyBean.areaBean = bean;
                    EventBus.getDefault().post(beEventCatyBean);
                    finishActivity();
                }
            }
        });
    }

    @Override
    public void httpSucceedList(int flag, List data, int isLastPage) {
        dismissFxDialog();
        refreshSmartView(isLastPage);
        // Replaces the list instead of appending to it, so areas fully replace provinces, and
        // tvNull shows again if the reply is empty.
        list.clear();
        list.addAll(data);
        tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
