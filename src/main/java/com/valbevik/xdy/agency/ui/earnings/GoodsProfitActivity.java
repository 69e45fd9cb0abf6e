/*
 * Shows order profit as four summary figures above a paged list of profit entries, filtered by
 * date range and member level and sorted by a chosen column. Every list load goes through the
 * refresh layout: a pull, a load-more or autoRefresh sets mPageNum and calls httpData, which sends
 * the current beginTime, endTime, levelId, sortType and sortFlag to the presenter. Results come
 * back through httpSucceedList: flag 10 pages rows into memberList and flag 30 replaces the level
 * list. Results also come through httpSucceed, where flag 210 fills the summary. The date dialog,
 * the level popup and the sort headers each change one filter field and then call autoRefresh, so
 * the list restarts from page one.
 */
package com.valbevik.xdy.agency.ui.earnings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.pop.CommonPopupWindow;
import com.valbevik.xdy.agency.bean.DifferenceEntityBean;
import com.valbevik.xdy.agency.bean.DifferenceItemBean;
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.dialog.TimeRangeSelectionDialog;
import com.valbevik.xdy.agency.presenter.GoodsProfitPresenter;
import com.valbevik.xdy.agency.ui.adapter.PopClassifyAdapter;
import com.valbevik.xdy.agency.ui.adapter.ProfitAdapter;
import com.valbevik.xdy.agency.ui.team.TeamManageActivity;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单利润
 */
public class GoodsProfitActivity extends FxActivity {
    /**
     * Static, so its contents are shared by every instance and outlive this screen. The popup
     * adapter and the level click handler both index into this same list object.
     */
    public static List<LeveBean> tabList = new ArrayList<>();
    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    GoodsProfitPresenter presenter;
    /**
     * Backs the profit adapter. Item clicks index into it by position, so it must remain the list
     * the adapter was built with.
     */
    List<DifferenceItemBean> memberList = new ArrayList<>();
    ProfitAdapter adapter;
    @BindView(R.id.tv_center_price)
    TextView tv_center_price;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_leve)
    TextView tv_leve;
    @BindView(R.id.tv_calendar)
    TextView tv_calendar;
    @BindViews({R.id.tv_screen_time, R.id.tv_screen_number, R.id.tv_profit})
    List<TextView> sortList;
    private TimeRangeSelectionDialog timeRangeSelectionDialog;
    private int sortType = 0; //0,排序时间。1，排序订单数量。2，利润
    private int sortFlag = 1;//默认降序
    /**
     * httpData sends the empty dates and a null levelId until the user picks a range or a level.
     */
    private String beginTime = "", endTime = "", levelId;
    private CommonPopupWindow subPopupWindow;
    private PopClassifyAdapter popAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_progit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the summary request and before autoRefresh can reach httpData, both of
        // which use it.
        presenter = new GoodsProfitPresenter(this);
        mTitleBar.initTitleBer(context);
        initUI();
        presenter.getDifferenceCount();
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // autoRefresh fires onRefresh on the listener attached just above, which loads page one.
        // Without that listener the first load would not run.
        refreshLayout.autoRefresh();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.getDifferenceList(beginTime, endTime, levelId, sortType, sortFlag, mPageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        switch (flag) {
            case 10:
                refreshSmartView(isLastPage);
                // Page one replaces the rows and later pages append. For example, a refresh after
                // pages 1 and 2 were loaded drops both and keeps only the new page one.
                if (mPageNum == 1) {
                    memberList.clear();
                }
                memberList.addAll(list);
                adapter.notifyDataSetChanged();
                tvNull.setVisibility(memberList.size() > 0 ? View.GONE : View.VISIBLE);
                break;
            case 30:
                // Refills in place, so the list object the popup adapter was given stays current.
                tabList.clear();
                tabList.addAll(list);
                break;
        }

    }

    private void initUI() {
        adapter = new ProfitAdapter(context, memberList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // setMargins takes raw pixels, not dp, so the gap's visual size varies with screen
        // density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(10, 0, 10, 10);
        recycler.setLayoutParams(params);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                DifferenceItemBean bean = memberList.get(position);
                ZpJumpUtil.getInstance().startOrderDetailActivity(context, bean.orderId);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        tabList.clear();
        // Seeds the levels from the team screen's static list. If that list is empty, tapping the
        // level filter only shows a toast until a flag 30 result fills it.
        tabList.addAll(TeamManageActivity.leveBeanList);
        popAdapter = new PopClassifyAdapter(context, tabList);
        popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                LeveBean bean = tabList.get(position);
                tv_leve.setText(bean.getName());
                tv_leve.setTextColor(getResources().getColor(R.color.fx_app_bg));
                levelId = bean.id;
                popAdapter.index = position;
                popAdapter.notifyDataSetChanged();
                subPopupWindow.dismiss();
                mPageNum = 1;
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Page one ends the refresh after a 500 ms delay and clears any earlier no-more-data state,
     * while later pages end the load-more. isLastPage == 1 then blocks further load-more. For
     * example, a refresh that returns isLastPage 1 resets the flag and then sets it again, so
     * pulling up loads nothing more.
     */
    public void refreshSmartView(int isLastPage) {
        //刷新重置状态
        if (mPageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        //如果下拉加载判断是不是最后一页，不是就继续刷新
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        if (flag == 210) {
            DifferenceEntityBean bean = (DifferenceEntityBean) object;
            tv_center_price.setText(bean.allProfit);
            tv_left.setText(bean.lastMonthProfit);
            tv_center.setText(bean.todayProfit);
            tv_right.setText(bean.thisMonthProfit);
        }
    }

    /**
     * 刷新监听接口
     **/
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A pull-down restarts at page one, which makes httpSucceedList clear the old rows.
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPageNum++;
            httpData();
        }
    };

    @OnClick({R.id.tv_leve, R.id.tv_calendar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_calendar:
                showTimeSelectDialog();
                break;
            case R.id.tv_leve:
                // Levels may not have loaded yet. The popup opens only when there is something to
                // pick.
                if (tabList.size() == 0) {
                    showToast("获取会员等级失败");
                    return;
                }
                showMoreClassify();
                break;
        }
    }

    public void showTimeSelectDialog() {
        // Built once and reused, so the callback below keeps writing to this activity's fields on
        // every later show.
        if (timeRangeSelectionDialog == null) {
            timeRangeSelectionDialog = new TimeRangeSelectionDialog(context) {
                @Override
                public void returnTimeRange(String startTime, String theEndTime) {
                    beginTime = startTime;
                    endTime = theEndTime;
                    tv_calendar.setText(startTime + " 至 " + theEndTime);
                    // Only triggers a reload. onRefresh resets mPageNum to 1, so the new range is
                    // fetched from the first page.
                    refreshLayout.autoRefresh();
                }
            };
        }
        timeRangeSelectionDialog.show();
    }

    private void showMoreClassify() {
        // The popup and its 4-column grid are built once and share popAdapter, whose index keeps
        // the last chosen level highlighted.
        if (subPopupWindow == null) {
            subPopupWindow = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.popup_sub_screen)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true)
                    .create();
            View view = subPopupWindow.getContentView();
            subPopupWindow.setOnDismissListener(() -> {
            });
            // Tapping that view in the popup layout closes it without changing the level filter.
            view.findViewById(R.id.view).setOnClickListener(v -> subPopupWindow.dismiss());
            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
            recycler.setLayoutManager(new GridLayoutManager(context, 4));
            recycler.setAdapter(popAdapter);
        }
        subPopupWindow.showAsDropDown(tv_leve);
    }

    @OnClick({R.id.tv_screen_time, R.id.tv_screen_number, R.id.tv_profit})
    public void onScoreClick(TextView mTextView) {
        // The sort column comes from the tapped view's tag, so each header's tag must parse to its
        // sort code.
        int flag = ParseUtil.parseInt((String) mTextView.getTag());
        // Tapping the active column flips the direction, and tapping another column starts it at
        // 1. For example, with sortType 2 and sortFlag 1, tapping the header tagged 2 gives
        // sortFlag 0 and the up icon. Tapping the header tagged 1 after that gives sortType 1,
        // sortFlag 1 and the down icon.
        if (sortType == flag) {
            if (sortFlag == 0) {
                sortFlag = 1;
            } else {
                sortFlag = 0;
            }

        } else {
            sortFlag = 1;
        }
        sortType = flag;
        //0,排序时间。1，排序订单数量。2，利润
        for (TextView view : sortList) {
            if (view.equals(mTextView)) {
                mTextView.setTextColor(context.getResources().getColor(R.color.app_bg));
                mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
            } else {
                view.setTextColor(context.getResources().getColor(R.color.col_3b));
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);
            }
        }
        mPageNum = 1;
        refreshLayout.autoRefresh();
    }

}
