/*
 * Shows a paged list of past yearly performance records, fetched through the year-end bonus
 * presenter. The first page loads at creation behind a progress dialog. Each result replaces the
 * list (page one) or extends it before the adapter redraws.
 */
package com.valbevik.xdy.agency.ui.earnings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.bean.PerformanceBean;
import com.valbevik.xdy.agency.presenter.YearEndBonusPresenter;
import com.valbevik.xdy.agency.ui.adapter.HistoricalPerformanceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史业绩
 */
public class HistoricalPerformanceActivity extends BaseListActivity {

    private HistoricalPerformanceAdapter adapter;
    private YearEndBonusPresenter presenter;
    private List<PerformanceBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("历史业绩");
        presenter = new YearEndBonusPresenter(this);
        adapter = new HistoricalPerformanceAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        SettingNoRefresh(false);
        // The progress dialog is closed when httpSucceedList receives the result.
        showFxDialog();
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.yearHistoryYearAchievement(mPageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        dismissFxDialog();
        refreshSmartView(isLastPage);
        // Page one clears the earlier rows. A null result adds nothing but still updates the
        // empty-state text; for example, an empty first page shows it.
        if (mPageNum == 1) {
            this.list.clear();
        }
        if (list != null) {
            this.list.addAll(list);
        }
        tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
