/*
 * Warehouse tab of the statement screen. It loads statementList for the shared range using
 * orderType, which dataSwitchover toggles between 3 and 2 while changing the total's label. Rows
 * use adapter type 1 and total-based percentages for the slices. A tapped row opens
 * StatementDetailsActivity with page type 1 and the current orderType.
 */
package com.valbevik.xdy.agency.ui.statement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.bean.StatementBean;
import com.valbevik.xdy.agency.bean.StatementBundleBean;
import com.valbevik.xdy.agency.custom.PieChartView;

/**
 * 描述  云仓
 */
public class StatementFragment extends BaseStatementFragment {
    /**
     * Starts at 3, shown as 总提货; 2 is shown as 总进货.
     */
    int orderType = 3;

    public StatementFragment() {
    }

    StatementFragment(String beginTime, String endTime) {
        super(beginTime, endTime);
    }

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_statement, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setAdapterType(1);
        tv_type.setText("总提货");
    }

    @Override
    public void httpData() {
        super.httpData();
        showFxDialog();
        // orderType goes with the request, so dataSwitchover changes what this same call asks for.
        presenter.statementList(orderType, beginTime, endTime);
    }

    @Override
    public PieChartView.ItemType addPicItemType(StatementBean bean) {
        return new PieChartView.ItemType(bean.name, bean.getTotalPercent(), bean.getTotalPercentInt(), bean.getColor());
    }

    @Override
    public void itemClick(StatementBean bean) {
        // Page type 1 makes the details page call statementOrderList by bean.id with this
        // orderType.
        StatementBundleBean bundleBean = new StatementBundleBean(bean, 1, orderType, beginTime, endTime);
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", bundleBean);
        goToPage(StatementDetailsActivity.class, bundle);
    }


    @Override
    public void dataSwitchover() {
        // Swaps 3 and 2; the label set here must stay in step with orderType, since onViewCreated
        // only sets the first one.
        orderType = orderType == 2 ? 3 : 2;
        if (orderType == 2) {
            tv_type.setText("总进货");
        } else {
            tv_type.setText("总提货");
        }
    }
}
