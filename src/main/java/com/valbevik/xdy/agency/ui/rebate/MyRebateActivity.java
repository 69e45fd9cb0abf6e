/*
 * Shows the user's commission summary and a paged, sortable list of referred friends for either
 * the direct or the interval level. The presenter answers through httpSucceed (flag 1 fills the
 * totals and rebuilds the two tabs) and httpSucceedList (flag 400 fills the list). Tab choice,
 * sort header taps, pull-to-refresh and load-more all change commissionLevel, sortType, sortFlag
 * or mPageNum and then call httpData, which sends these as one request. Page 1 replaces the list
 * contents, while later pages append to them.
 */
package com.valbevik.xdy.agency.ui.rebate;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.MyRebateBean;
import com.valbevik.xdy.agency.bean.RebateFriendBean;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.library.listener.OnItemSelectedListener;
import com.valbevik.xdy.agency.custom.library.view.LoopRotarySwitchView;
import com.valbevik.xdy.agency.dialog.ShareDialog;
import com.valbevik.xdy.agency.listener.TabSelectedListener;
import com.valbevik.xdy.agency.presenter.RebatePresenter;
import com.valbevik.xdy.agency.ui.adapter.RebateFriendAdapter;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的返佣
 */
public class MyRebateActivity extends FxActivity {
    @BindView(R.id.mLoopRotarySwitchView)
    LoopRotarySwitchView mLoopRotarySwitchView;
    @BindView(R.id.mTitleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_intervalCommission)
    TextView tv_intervalCommission;
    @BindView(R.id.tv_directCommission)
    TextView tv_directCommission;
    @BindView(R.id.tv_totalCommission)
    TextView tv_totalCommission;
    @BindView(R.id.tv_earnings)
    TextView tv_earnings;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private RebatePresenter presenter;
    private RebateFriendAdapter adapter;
    /**
     * Backing list shared by reference with the adapter; item clicks index into it, so it must
     * stay in step with what the adapter shows.
     */
    private List<RebateFriendBean> list = new ArrayList<>();
    /**
     * "1" is the first tab and "2" the second; it also decides isReturnMoney in httpData.
     */
    private String commissionLevel = "1";
    /**
     * sortType 0 sorts by earnings and 1 by time; sortFlag 1 shows the down arrow and 0 the up
     * arrow.
     */
    private int sortType = 0;
    private int sortFlag = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_rebate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.initTitleBer(context);
        presenter = new RebatePresenter(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);        // 获取屏幕分辨率宽度
        int screenWidth = dm.widthPixels;

        // The carousel radius is a third of the screen width, e.g. 1080 px gives 360.
        mLoopRotarySwitchView.setR(screenWidth / 3);  //半径

        mLoopRotarySwitchView.setAutoRotation(false);  //关闭自动循环
        mLoopRotarySwitchView.setAutoRotationTime(2000);                                    //自动循环间隔2秒

        mLoopRotarySwitchView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void selected(int position, View view) {
                Log.i(getClass().getName(), "当前位置：" + position);
            }
        });

        // Switching level resets to page 1 so that httpSucceedList clears rows from the other
        // level before adding new ones.
        tab.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onSelect(int position) {
                super.onSelect(position);
                if (position == 0) {
                    mPageNum = 1;
                    commissionLevel = "1";
                    httpData();
                } else if (position == 1) {
                    mPageNum = 1;
                    commissionLevel = "2";
                    httpData();
                }
            }
        });

        adapter = new RebateFriendAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // The clicked friend's profitUserId and the current level are passed on under
                // "_ids1" and "_ids2".
                RebateFriendBean bean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("_ids1", bean.profitUserId);
                bundle.putString("_ids2", commissionLevel);
                goToPage(RebateFriendActivity.class, bundle);
            }
        });
        // Summary counts are requested once here; the list itself is only loaded by tab selection,
        // refresh or load-more, never directly by onCreate.
        presenter.getCommissionCount();
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    @Override
    public void httpData() {
        super.httpData();
        // Level "1" sends isReturnMoney "0"; any other level, e.g. "2", sends "1".
        String isReturnMoney = StringUtil.sameStr(commissionLevel, "1") ? "0" : "1";
        presenter.getCommissionList(commissionLevel, sortType, sortFlag, "", isReturnMoney, mPageNum);
    }

    @OnClick({R.id.tv_earnings, R.id.tv_time, R.id.tv_details, R.id.tv_share})
    public void onOrderClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_details://返佣规则
                bundle.putInt("_type", 1);
                ZpJumpUtil.getInstance().startWebActivity(context, Constants.URL_REBATE_RULE, "返佣规则");
                break;
            case R.id.tv_share:
                new ShareDialog(context).show();
                break;
            case R.id.tv_earnings://收益
                // Tapping the already active header flips the direction; tapping the other header
                // starts at sortFlag 1. Example: earnings active with flag 0, tap earnings gives 1
                // (down), tap again gives 0 (up), then tap time gives sortType 1, flag 1.
                if (sortType == 0){
                    sortFlag = sortFlag == 0 ? 1 : 0;
                }else {
                    sortFlag = 1;
                }
                sortType = 0;
                // The active header gets the highlight colour and its arrow, while the other is
                // reset to the plain colour with a down arrow.
                tv_earnings.setTextColor(context.getResources().getColor(R.color.fx_app_bg));
                tv_earnings.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.drawable.sj_down : R.drawable.sj_up, 0);
                tv_time.setTextColor(context.getResources().getColor(R.color.col_3b));
                tv_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sj_down, 0);
                mPageNum = 1;
                // autoRefresh drives the refresh listener, which itself resets the page and calls
                // httpData with the new sort.
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_time://时间
                if (sortType== 1){
                    sortFlag = sortFlag == 0 ? 1 : 0;
                }else {
                    sortFlag = 1;
                }
                sortType = 1;
                tv_time.setTextColor(context.getResources().getColor(R.color.fx_app_bg));
                tv_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.drawable.sj_down : R.drawable.sj_up, 0);
                tv_earnings.setTextColor(context.getResources().getColor(R.color.col_3b));
                tv_earnings.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sj_down, 0);
                mPageNum = 1;
                refreshLayout.autoRefresh();
                break;
        }
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number is advanced before the request, so the response is treated as an
            // append because mPageNum is no longer 1.
            mPageNum++;
            httpData();
        }
    };

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        if (flag == 1) {
            MyRebateBean bean = (MyRebateBean) object;

            tv_totalCommission.setText("¥" + bean.totalCommission);
            tv_intervalCommission.setText("¥" + bean.intervalCommission);
            tv_directCommission.setText("¥" + bean.directCommission);
            // Tabs are cleared first so that a repeated summary response does not add a second
            // pair.
            tab.removeAllTabs();
            tab.addTab(tab.newTab().setText("直推好友(" + bean.directUserCount + ")"));
            tab.addTab(tab.newTab().setText("隔代好友(" + bean.intervalUserCount + ")"));
        }
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        if (flag == 400) {
            dismissFxDialog();
            refreshSmartView(isLastPage);
            // Only a first-page response clears the list; a null list still clears it and then
            // shows the empty view.
            if (mPageNum == 1) {
                this.list.clear();
            }
            if (list != null) {
                this.list.addAll(list);
            }
            // The empty view is shown only when no rows remain after merging.
            tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes whichever animation started the request, using mPageNum to tell a refresh from a
     * load-more.
     */
    public void refreshSmartView(int isLastPage) {
        if (mPageNum == 1) {
            refreshLayout.finishRefresh(500);
            // A refresh re-enables load-more that an earlier last page may have disabled.
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // isLastPage 1 switches the layout to its no-more-data state, so further load-more is
        // stopped until the next refresh.
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
