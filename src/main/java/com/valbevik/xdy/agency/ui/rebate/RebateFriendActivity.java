/*
 * Shows one friend's commission details and a paged list of commission entries that switches
 * between two levels by tab. onCreate reads the friend's user id and level from the bundle, asks
 * the presenter for the details once, then loads the first page of the list. Replies come back
 * through httpSucceed (flag 1, the detail fields) and httpSucceedList (flag 400, the list rows).
 * The tab listener, pull-to-refresh and load-more each set mPageNum, and for tabs
 * commissionLevelThis, before calling httpData, which reads both. Clicks open the friend's order
 * list or launch another installed app.
 */
package com.valbevik.xdy.agency.ui.rebate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.RebateFriendBean;
import com.valbevik.xdy.agency.bean.RebateFriendDetailsBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.listener.TabSelectedListener;
import com.valbevik.xdy.agency.presenter.RebatePresenter;
import com.valbevik.xdy.agency.ui.adapter.RebateFriendChildAdapter;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友详情
 */
public class RebateFriendActivity extends FxActivity {
    @BindView(R.id.mTitleBar)
    TitleBar titleBar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_addTime)
    TextView tv_addTime;
    @BindView(R.id.tv_registerPrice)
    TextView tv_registerPrice;
    @BindView(R.id.tv_orderCount)
    TextView tv_orderCount;
    @BindView(R.id.tv_orderPrice)
    TextView tv_orderPrice;
    @BindView(R.id.tv_inTransitOrderCount)
    TextView tv_inTransitOrderCount;
    @BindView(R.id.tv_totalCommission)
    TextView tv_totalCommission;
    @BindView(R.id.tv_directUserCount)
    TextView tv_directUserCount;
    @BindView(R.id.tv_intervalUserCount)
    TextView tv_intervalUserCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RebatePresenter presenter;

    RebateFriendChildAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * shows changes only after notifyDataSetChanged.
     */
    private List<RebateFriendBean> list = new ArrayList<>();

    /**
     * profitUserId and commissionLevel stay null until onCreate reads them from the bundle;
     * commissionLevelThis is the level of the list currently shown and starts at "1" to match the
     * first tab.
     */
    private String profitUserId, commissionLevel,
            commissionLevelThis = "1";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rebate_friend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the tab listener or httpData runs, since both call it.
        presenter = new RebatePresenter(context);
        profitUserId = bundle.getString("_ids1");
        commissionLevel = bundle.getString("_ids2");

        //设置标题
        titleBar.initTitleBer(context);


        // Selecting a tab restarts paging: tab 0 asks for level "1" and tab 1 for level "2", each
        // from page 1; any other position does nothing.
        tab.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onSelect(int position) {
                super.onSelect(position);
                if (position == 0) {
                    RebateFriendActivity.this.mPageNum = 1;
                    RebateFriendActivity.this.commissionLevelThis = "1";
                    RebateFriendActivity.this.httpData();
                } else if (position == 1) {
                    RebateFriendActivity.this.mPageNum = 1;
                    RebateFriendActivity.this.commissionLevelThis = "2";
                    RebateFriendActivity.this.httpData();
                }
            }
        });

        // The adapter is set up before httpData below, whose reply calls
        // adapter.notifyDataSetChanged.
        adapter = new RebateFriendChildAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);

        // The details use the level from the bundle, not the tab's level, and are requested once
        // per onCreate.
        presenter.getCommissionDetail(profitUserId, commissionLevel);

        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        httpData();
    }


    @Override
    public void httpData() {
        super.httpData();
        // Only the level and page vary between calls; the other arguments are fixed. For example,
        // after two load-more pulls on tab 1 this sends level "2" with page 3.
        presenter.getCommissionList(profitUserId, commissionLevelThis, 0, 0, "", "1", mPageNum);
    }

    @OnClick({R.id.ll_unfinished, R.id.ll_finished})
    public void onOrderClick(View v) {
        // A view with neither id leaves _type unset; both ids open RebateOrderActivity for this
        // friend, with _type 0 for the unfinished row and 1 for the finished row.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_unfinished:
                bundle.putInt("_type", 0);
                break;
            case R.id.ll_finished:
                bundle.putInt("_type", 1);
                break;
        }
        bundle.putString("_ids", profitUserId);
        goToPage(RebateOrderActivity.class, bundle);
    }

    @OnClick(R.id.tv_remind)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_remind:
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and then the click does nothing.
                Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent == null) {
                    break;
                }
                // A fresh MAIN/LAUNCHER intent with NEW_TASK is aimed at that app's launcher
                // component, opening it as from the home screen.
                Intent it = new Intent(Intent.ACTION_MAIN);
                it.addCategory(Intent.CATEGORY_LAUNCHER);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setComponent(intent.getComponent());
                startActivity(it);
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object result) {
        super.httpSucceed(flag, result);

        switch (flag){
            case 1:
                // Flag 1 carries the detail bean; amounts get a "+¥" prefix and counts the 笔
                // suffix, so orderCount 3 is shown as "3笔".
                RebateFriendDetailsBean bean =  (RebateFriendDetailsBean )result;
                tv_name.setText(bean.nikeName);
                tv_phone.setText(bean.phone);
                tv_remark.setText(bean.getRemark());
                tv_addTime.setText(TimeUtil.timeFormat(bean.addTime));
                tv_registerPrice.setText("+¥" + bean.registerPrice);
                tv_orderCount.setText(bean.orderCount + "笔");
                tv_orderPrice.setText("+¥" + bean.orderPrice);
                tv_inTransitOrderCount.setText(bean.inTransitOrderCount + "笔");
                tv_totalCommission.setText("+¥" + bean.totalCommission);
                tv_directUserCount.setText(bean.getDirectUserCount());
                tv_intervalUserCount.setText(bean.getIntervalUserCount());
                // R.drawable.ico_default_image is passed as the default image for the head
                // picture.
                PicassoUtil.showNoneImage(context, bean.headPic, img_pic, R.drawable.ico_default_image);
                break;
        }
    }

    @Override
    public void httpSucceedList(int flag, List list, int ispage) {
        super.httpSucceedList(flag, list, ispage);
        switch (flag) {
            case 400:
                dismissFxDialog();
                refreshSmartView(ispage);
                // Page 1 replaces the rows and later pages append, so a null reply on page 1
                // leaves the list empty and shows tvNull.
                if (mPageNum == 1) {
                    this.list.clear();
                }
                if (list != null) {
                    this.list.addAll(list);
                }
                tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * 刷新加载
     *
     * @param isLastPage 1 表示已是最后一页
     */
    public void refreshSmartView(int isLastPage) {
        // A first page ends the pull-to-refresh after 500 ms and turns load-more back on, which an
        // earlier last page may have switched off; later pages only end the load-more state.
        if (mPageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // When the reply marks this page as the last, load-more stays off until the next page-1
        // reply.
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Pull-to-refresh reloads from page 1 with the current tab's level.
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // mPageNum is raised before the request, so when the reply arrives it is above 1 and
            // the rows are appended.
            mPageNum++;
            httpData();
        }
    };


}
