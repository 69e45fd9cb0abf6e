/*
 * Shows rebate records as a paged, pull-to-refresh list, sorted by time in a direction the user
 * toggles and filtered by a date range received over EventBus. Every reload goes through
 * refreshLayout: its refresh and load-more callbacks set pageNum and call httpData, which passes
 * the current range, sort direction and page to OrderReturnPresenter. Results come back in
 * httpSucceedList, which replaces the list on page 1 and appends on later pages. The fragment
 * registers on the bus when its view is created, and on view destruction it unregisters and
 * unsubscribes the presenter.
 */
package com.valbevik.xdy.agency.ui.earnings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.pop.CommonPopupWindow;
import com.valbevik.xdy.agency.bean.BeEventEarnings;
import com.valbevik.xdy.agency.bean.OrderReturnItemBean;
import com.valbevik.xdy.agency.presenter.OrderReturnPresenter;
import com.valbevik.xdy.agency.ui.adapter.BeOutdoneAdapter;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeOutdoneFragment extends FxFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_screen_time)
    TextView tv_screen_time;


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private BeOutdoneAdapter adapter;
    /**
     * 1 shows the down arrow and 0 the up arrow; each tap on the time header flips it.
     */
    private int sortFlag = 1;
    /**
     * Backs the adapter, which is notified after each change; tapped positions index into this
     * list directly.
     */
    List<OrderReturnItemBean> memberList = new ArrayList<>();

    private OrderReturnPresenter presenter;


    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_return_outdone_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same instance can get a new view, and EventBus throws if one subscriber registers
        // twice. Because the subscription is sticky and runs on the main thread, a range posted
        // earlier is delivered during this call, before the first request.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new OrderReturnPresenter(this);
        initUI();
        // autoRefresh fires onRefresh, which sets pageNum to 1 and runs httpData, so the listener
        // must already be set in initUI.
        refreshLayout.autoRefresh();
    }

    private void initUI() {
        adapter = new BeOutdoneAdapter(getContext(), memberList);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // -1 is MATCH_PARENT; these params assume the recycler's parent is a RelativeLayout and
        // give it 10px side and bottom margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.setMargins(10, 0, 10, 10);
        recycler.setLayoutParams(params);

        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                OrderReturnItemBean bean = memberList.get(position);
                ZpJumpUtil.getInstance().startOrderDetailActivity(getContext(), bean.orderId);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    @Override
    public void httpData() {
        super.httpData();
        // Empty beginTime and endTime mean no range has been picked.
        presenter.getRebateList(3, "", beginTime, endTime, 1, sortFlag, pageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        refreshSmartView(isLastPage);
        // Page 1 replaces the rows and later pages append: a 10-row page 1 followed by a 10-row
        // page 2 shows 20 rows.
        if (pageNum == 1) {
            memberList.clear();
        }
        memberList.addAll(list);
        adapter.notifyDataSetChanged();
        tvNull.setVisibility(memberList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A refresh ends after 500 ms and re-enables loading more, while any other page just ends the
     * load-more. isLastPage == 1 then marks the list as complete, so further pulls do not request.
     */
    public void refreshSmartView(int isLastPage) {
        if (pageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number is advanced before the request, so the request asks for the next
            // page.
            pageNum++;
            httpData();
        }
    };


    @OnClick({R.id.tv_screen_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_screen_time:
                // Starting from 1, the first tap gives 0 and the up arrow and the next gives 1 and
                // the down arrow; the list reloads from page 1 each time.
                sortFlag = sortFlag == 0 ? 1 : 0;
                tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
        }
    }

    private CommonPopupWindow subPopupWindow;


    private String beginTime = "";
    private String endTime = "";

    /*日期区间*/
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void DataEvent(BeEventEarnings eventData) {
        // Sticky delivery means the last posted range arrives even if it was posted before this
        // fragment registered; the list then reloads from page 1.
        beginTime = eventData.getBeginTime();
        endTime = eventData.getEndTime();
        pageNum = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Stops pending presenter work before the view goes away; onViewCreated registers again
        // for the next view.
        presenter.onUnsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
