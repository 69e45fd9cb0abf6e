/*
 * Shows the orders behind one statement row for the range chosen earlier. onCreate reads the
 * StatementBundleBean passed under "_object", fills the header from the bean according to
 * pageType, and requests the list. pageType 1 comes from the warehouse tab and queries by bean.id
 * and orderType. Types 2 and 3 come from the income tab and query income or expense by bean.type.
 * httpSucceed replaces the list and shows tvNull when it is empty.
 */
package com.valbevik.xdy.agency.ui.statement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.StatementBean;
import com.valbevik.xdy.agency.bean.StatementBundleBean;
import com.valbevik.xdy.agency.bean.StatementDetailsBean;
import com.valbevik.xdy.agency.bean.StatementDetailsItemBean;
import com.valbevik.xdy.agency.presenter.StatementDetailsPresenter;
import com.valbevik.xdy.agency.ui.adapter.StatementDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 账单管理详情页面
 */
public class StatementDetailsActivity extends FxActivity {
    @BindView(R.id.tv_time_select)
    TextView tv_time_select;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_price)
    TextView tv_price;
    StatementDetailsAdapter adapter;
    List<StatementDetailsItemBean> list = new ArrayList<>();
    StatementBundleBean bundleBean;
    StatementBean bean;
    StatementDetailsPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_statement_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StatementDetailsPresenter(this);
        // The key must match the one the tabs' itemClick uses; bundle comes from the base class
        // and is expected to hold the extras passed to this page.
        bundleBean = (StatementBundleBean) bundle.getSerializable("_object");
        bean = bundleBean.bean;
        mTitleBar.initTitleBer(context, bean.name);
        tv_time_select.setText(bundleBean.beginTime + " 至 " + bundleBean.endTime);
        // The header percent and price come from the bean, formatted for pageType.
        tv_percent.setText(bean.getDetailsPercent(bundleBean.pageType));
        tv_price.setText(bean.getTypePrice(bundleBean.pageType));
        // The adapter also gets pageType, so rows are formatted for the same page type.
        adapter = new StatementDetailsAdapter(context, list, bundleBean.pageType);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // Called last, after the adapter is attached, so the response can notify it.
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        // A pageType other than 1, 2 or 3 sends no request.
        switch (bundleBean.pageType) {
            case 1:
                presenter.statementOrderList(bean.id, bundleBean.orderType, bundleBean.beginTime, bundleBean.endTime);
                break;
            case 2:
                presenter.earningsOrderList(bean.type, bundleBean.beginTime, bundleBean.endTime);
                break;
            case 3:
                presenter.expendOrderList(bean.type, bundleBean.beginTime, bundleBean.endTime);
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        switch (flag) {
            case StatementDetailsPresenter.FLAG:
                StatementDetailsBean detailsBean = (StatementDetailsBean) object;
                // Replaces the rows instead of appending, so a repeated call does not duplicate
                // them.
                list.clear();
                list.addAll(detailsBean.items);
                adapter.notifyDataSetChanged();
                // tvNull is shown exactly when the new list is empty.
                tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

}
