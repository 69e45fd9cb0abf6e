/*
 * Shows disbursed referral bonuses as a paged, pull-to-refresh list that can be filtered by member
 * level and date range and sorted by either of two header columns. Level choices come from
 * ReferralBonusActivity.leveBeanList, which is copied into tabList and shown in a four-column
 * popup grid; picking one sets levelId and reloads. Header taps set sortType and sortFlag, and a
 * BeEventEarnings event sets the range. Each of these restarts from page 1 through refreshLayout,
 * whose callbacks call httpData. httpSucceedList replaces the list on page 1 and appends on later
 * pages.
 */
package com.valbevik.xdy.agency.ui.earnings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.pop.CommonPopupWindow;
import com.valbevik.xdy.agency.bean.BeEventEarnings;
import com.valbevik.xdy.agency.bean.BonusDisburseBean;
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.presenter.ReferralBonusPresenter;
import com.valbevik.xdy.agency.ui.adapter.BonusDisburseAdapter;
import com.valbevik.xdy.agency.ui.adapter.PopClassifyAdapter;
import com.valbevik.xdy.agency.ui.earnings.ReferralBonusActivity;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BonusDisburseFragment extends FxFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_screen_number)
    TextView tv_screen_number;
    @BindView(R.id.tv_screen_time)
    TextView tv_screen_time;

    @BindView(R.id.tv_leve)
    TextView tv_leve;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private BonusDisburseAdapter adapter;
    private PopClassifyAdapter popAdapter;
    /**
     * A copy of the activity's level list that backs popAdapter; it is refilled from that list on
     * each level tap.
     */
    private List<LeveBean> tabList = new ArrayList<>();
    private List<BonusDisburseBean> list = new ArrayList<>();
    /**
     * 0 sorts by the tv_screen_number column and 1 by tv_screen_time; initUI labels these columns
     * time and bonus amount.
     */
    private int sortType = 0;
    /**
     * 1 shows the down arrow and 0 the up arrow on the active column.
     */
    private int sortFlag = 1;
    /**
     * This is set when a level is picked.
     */
    private String levelId;

    private ReferralBonusPresenter presenter;


    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_time_member_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guards against registering twice when the same instance gets a new view, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new ReferralBonusPresenter(this);
        initUI();
        // Triggers onRefresh, so the first request uses page 1, no level, and empty dates unless
        // an event has already set them.
        refreshLayout.autoRefresh();
    }

    private void initUI() {
        // The header labels are set here: tv_screen_number carries the time label and
        // tv_screen_time the amount label.
        tv_screen_number.setText("时间");
        tv_screen_time.setText("奖金金额");
        adapter = new BonusDisburseAdapter(getContext(), list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // -1 is MATCH_PARENT; the params assume a RelativeLayout parent and add 10px side and
        // bottom margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.setMargins(10, 0, 10, 10);
        recycler.setLayoutParams(params);

        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                BonusDisburseBean bean = list.get(position);
                ZpJumpUtil.getInstance().startOrderDetailActivity(getContext(), bean.orderId);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        // A snapshot taken at view creation; it is empty if the activity's level response has not
        // arrived yet.
        tabList.clear();
        tabList.addAll(ReferralBonusActivity.leveBeanList);

        popAdapter = new PopClassifyAdapter(getContext(), tabList);
        popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // Picking a level marks it in the grid, closes the popup and reloads page 1 with
                // its id. The popup already exists at this point, since this grid is only shown
                // inside it.
                LeveBean bean = tabList.get(position);
                tv_leve.setText(bean.getName());
                tv_leve.setTextColor(getResources().getColor(R.color.fx_app_bg));
                levelId = bean.id;

                popAdapter.index = position;
                popAdapter.notifyDataSetChanged();

                subPopupWindow.dismiss();

                pageNum = 1;
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void httpData() {
        super.httpData();
        // Level, date range, sort column, direction and page come from this fragment's fields.
        presenter.getExpenditureRecommendList(levelId, beginTime, endTime, sortType, sortFlag, pageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        // Ends the spinner before the list changes; page 1 clears the rows and later pages append.
        refreshSmartView(isLastPage);
        if (pageNum == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty-state view shows only when no rows remain after the merge.
        tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Page 1 ends the refresh after 500 ms and re-enables loading more, while other pages end the
     * load-more. isLastPage == 1 then blocks further loading.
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
            // pageNum is advanced before httpData, so the request asks for the next page.
            pageNum++;
            httpData();
        }
    };


    @OnClick({R.id.tv_leve, R.id.tv_screen_number, R.id.tv_screen_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_leve:
                // Recopied on each tap so that levels arriving after view creation appear; if
                // there are none, a toast shows and no popup opens.
                tabList.clear();
                tabList.addAll(ReferralBonusActivity.leveBeanList);
                if (tabList.size() == 0) {
                    showToast("获取会员等级失败");
                    return;
                }
                showMoreClassify();
                break;
            case R.id.tv_screen_number:
                // Tapping the active column flips its direction, while switching from the other
                // column starts at 1. For example, with sortType 1 and sortFlag 0, a tap here
                // gives sortType 0, sortFlag 1 and a down arrow on this column.
                if (sortType == 0) {
                    sortFlag = sortFlag == 0 ? 1 : 0;
                } else {
                    sortFlag = 1;
                }
                sortType = 0;
                tv_screen_number.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_number.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
                // The other column goes back to the plain colour and down arrow, so only the
                // active column is highlighted.
                tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.col_3b));
                tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_screen_time:
                // The same rule in mirror: from sortType 0, a tap gives sortType 1 and sortFlag 1,
                // and a second tap gives sortFlag 0 and the up arrow.
                if (sortType == 1) {
                    sortFlag = sortFlag == 0 ? 1 : 0;
                } else {
                    sortFlag = 1;
                }
                sortType = 1;
                tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
                tv_screen_number.setTextColor(getContext().getResources().getColor(R.color.col_3b));
                tv_screen_number.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
        }
    }


    private CommonPopupWindow subPopupWindow;

    /**
     * 会员等级
     */
    private void showMoreClassify() {
        // Built once and reused; the grid's adapter is popAdapter, so level picks go through the
        // listener set in initUI.
        if (subPopupWindow == null) {
            subPopupWindow = new CommonPopupWindow.Builder(getContext())
                    .setView(R.layout.popup_sub_screen)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true)
                    .create();
            View contentView = subPopupWindow.getContentView();
            subPopupWindow.setOnDismissListener(() -> {
            });

            // Tapping the area with id view closes the popup without changing the level.
            contentView.findViewById(R.id.view).setOnClickListener(v -> subPopupWindow.dismiss());
            RecyclerView recycler = contentView.findViewById(R.id.recycler);
            recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recycler.setAdapter(popAdapter);
        }
        // Anchored below tv_leve each time it opens.
        subPopupWindow.showAsDropDown(tv_leve);
    }

    /**
     * Empty strings mean no date range until an event arrives.
     */
    private String beginTime = "";
    private String endTime = "";

    /*日期区间*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventEarnings eventData) {
        // This subscription is not sticky, so only ranges posted while the fragment is registered
        // reach it; otherwise the dates stay empty.
        beginTime = eventData.getBeginTime();
        endTime = eventData.getEndTime();
        pageNum = 1;
        refreshLayout.autoRefresh();
    }


    @Override
    public void onDestroyView() {
        // Stops pending presenter work and leaves the bus before the view is torn down; the next
        // onViewCreated registers again.
        presenter.onUnsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
