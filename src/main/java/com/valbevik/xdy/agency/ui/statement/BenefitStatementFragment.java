/*
 * Income tab of the statement screen, switching between income (orderType 2) and expense
 * (orderType 3) for the shared date range. httpData calls earningsList or expendList depending on
 * orderType. A tapped row opens StatementDetailsActivity with orderType as the page type.
 */
package com.valbevik.xdy.agency.ui.statement;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.bean.StatementBean;
import com.valbevik.xdy.agency.bean.StatementBundleBean;
import com.valbevik.xdy.agency.custom.PieChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 收益报表页面
 */

public class BenefitStatementFragment extends BaseStatementFragment {
    /**
     * 2 selects income and 3 selects expense; dataSwitchover toggles between them.
     */
    int orderType = 2;
    public List<StatementBean> list = new ArrayList<>();

    public BenefitStatementFragment() {
    }

    BenefitStatementFragment(String beginTime, String endTime) {
        super(beginTime, endTime);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapter type 2 makes rows show getPercentAndNum2 and getPrice.
        adapter.setAdapterType(2);
        tv_type.setText("总收益");
    }

    @Override
    public PieChartView.ItemType addPicItemType(StatementBean bean) {
        // Slices use the bean's plain percent values, whereas the warehouse tab uses the
        // total-based ones.
        return new PieChartView.ItemType(bean.name, bean.getPercent(), bean.getPercentInt(), bean.getColor());
    }

    @Override
    public void itemClick(StatementBean bean) {
        // orderType is passed as both page type and order type, so the details page calls
        // earningsOrderList for 2 and expendOrderList for 3, each by bean.type.
        StatementBundleBean bundleBean = new StatementBundleBean(bean, orderType, orderType, beginTime, endTime);
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", bundleBean);
        goToPage(StatementDetailsActivity.class, bundle);
    }

    @Override
    public void httpData() {
        super.httpData();
        showFxDialog();
        if (orderType == 2) {
            presenter.earningsList(beginTime, endTime);
        } else {
            presenter.expendList(beginTime, endTime);
        }
    }


    @Override
    public void dataSwitchover() {
        // Turns 2 into 3 and any other value into 2, then sets the matching label; the caller
        // reloads afterwards.
        orderType = orderType == 2 ? 3 : 2;
        if (orderType == 2) {
            tv_type.setText("总收益");
        } else {
            tv_type.setText("总支出");
        }
    }
}
