/*
 * Shows a paged, sortable list of rebate orders in one of two modes, direct (flag true) or not.
 * Once the view exists it registers with EventBus, creates the presenter, sets up the list and the
 * level popup, and triggers a refresh. Pull-to-refresh and load-more set pageNum and call
 * httpData, which sends the mode, level, time range, sort and page to the presenter;
 * httpSucceedList then replaces or extends memberList. Level picks, sort header taps and
 * time-range events all reset to page 1 and refresh, so the filter fields are shared state read by
 * every request.
 */
package com.valbevik.xdy.agency.ui.earnings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.bean.OrderReturnItemBean;
import com.valbevik.xdy.agency.presenter.OrderReturnPresenter;
import com.valbevik.xdy.agency.ui.adapter.OrderReturnAdapter;
import com.valbevik.xdy.agency.ui.adapter.PopClassifyAdapter;
import com.valbevik.xdy.agency.ui.earnings.OrderReturnActivity;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的返利/直返
 */
public class ReturnListFragment extends FxFragment {
    @BindView(R.id.tv_leve)
    TextView tv_leve;
    @BindView(R.id.tv_screen_number)
    TextView tv_screen_number;
    @BindView(R.id.tv_screen_time)
    TextView tv_screen_time;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    OrderReturnAdapter adapter;
    /**
     * Shared with the adapter and with the item click handler, so adapter positions index straight
     * into it.
     */
    List<OrderReturnItemBean> memberList = new ArrayList<>();
    private OrderReturnPresenter presenter;

    /**
     * Copied from OrderReturnActivity.leveBeanList and refilled in place before the popup opens.
     */
    private List<LeveBean> tabList = new ArrayList<>();
    /**
     * Stays null until a level is picked in the popup, and is sent to the presenter as is.
     */
    private String levelId;
    /**
     * sortType picks the column (0 for tv_screen_number, 1 for tv_screen_time); sortFlag flips
     * between 1 and 0 on repeat taps of the active column and becomes 1 after a column switch.
     */
    private int sortType = 0, sortFlag = 1;
    /**
     * Set by DataEvent; they stay empty strings until a BeEventEarnings arrives.
     */
    private String beginTime = "", endTime = "";
    private PopClassifyAdapter popAdapter;
    private CommonPopupWindow subPopupWindow;

    boolean isDirect;//直返为true，反之false

    /**
     * The flag is also kept in the arguments, so a fragment recreated by the system through the
     * no-argument constructor gets it back in onCreate.
     */
    public ReturnListFragment() {
    }

    public ReturnListFragment(boolean isDirect) {
        this.isDirect = isDirect;
        Bundle args = new Bundle();
        args.putBoolean("isDirect", isDirect);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the flag back from bundle under the same key the flag constructor writes.
        isDirect = bundle.getBoolean("isDirect");
    }

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_time_member_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guard avoids registering twice. Because the subscription is sticky, EventBus hands over
        // the last BeEventEarnings posted as sticky at registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        presenter = new OrderReturnPresenter(this);
        initUI();
        // Starts the first load through the refresh listener, which sets pageNum to 1 and calls
        // httpData.
        refreshLayout.autoRefresh();
    }

    private void initUI() {
        tv_screen_number.setText("下单时间");
        tv_screen_time.setText("返利金额");

        adapter = new OrderReturnAdapter(getContext(), memberList);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlp.setMargins(10, 0, 10, 10);
        recycler.setLayoutParams(rlp);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                OrderReturnItemBean bean = memberList.get(position);
                ZpJumpUtil.getInstance().startOrderDetailActivity(getContext(), bean.orderId);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        tabList.clear();
        // The level list is copied here and again on each tv_leve tap, so levels loaded later
        // still show up.
        tabList.addAll(OrderReturnActivity.leveBeanList);
        popAdapter = new PopClassifyAdapter(getContext(), tabList);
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
                // Resets paging so the refresh replaces the list with the first page for the new
                // level.
                pageNum = 1;
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void httpData() {
        super.httpData();
        // Mode is sent as 1 for direct and 2 otherwise.
        presenter.getRebateList(isDirect ? 1:2, levelId, beginTime, endTime, sortType, sortFlag, pageNum);
    }

    @Override
    public void httpSucceedList(int flag, List data, int isLastPage) {
        super.httpSucceedList(flag, data, isLastPage);
        refreshSmartView(isLastPage);
        // Page 1 replaces the list and later pages append; for example, a refresh after three
        // loaded pages clears every entry before adding the new first page.
        if (pageNum == 1) memberList.clear();
        memberList.addAll(data);
        adapter.notifyDataSetChanged();
        // The empty view shows only when no rows remain after merging.
        tvNull.setVisibility(memberList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Incremented before the request, so httpSucceedList appends because pageNum is no
            // longer 1.
            ++pageNum;
            httpData();
        }
    };

    public void refreshSmartView(int IsLastPage) {
        if (pageNum == 1) {
            // Ends the refresh animation after 500 ms and clears any earlier no-more-data mark, so
            // load-more works again after a refresh.
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false); //恢复非完成状态
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // Checked after either branch, so even a first page can mark the end; for example,
        // isLastPage 1 on page 1 disables further load-more.
        if (IsLastPage == 1) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @OnClick({R.id.tv_screen_number, R.id.tv_screen_time, R.id.tv_leve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_leve: //分类
                tabList.clear();
                tabList.addAll(OrderReturnActivity.leveBeanList);
                // Stops with a toast when the activity has no levels, so an empty popup never
                // opens.
                if (tabList.size() == 0) {
                    showToast("获取会员等级失败");
                    return;
                }
                showMoreClassify();
                break;

            //筛选
            case R.id.tv_screen_number:
                // Example: with sortType 0 and sortFlag 1, a tap gives sortFlag 0 and the up icon;
                // a tap on tv_screen_time afterwards sets sortType 1 and sortFlag 1 with the down
                // icon.
                if (sortType == 0) {
                    sortFlag = sortFlag == 0 ? 1 : 0;
                } else {
                    sortFlag = 1;
                }
                sortType = 0;
                // Highlights the active header with an arrow chosen by sortFlag, while the other
                // header is greyed out and reset to the down arrow.
                tv_screen_number.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_number.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
                tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.col_3b));
                tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_screen_time:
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

    //展开分类弹框
    private void showMoreClassify() {
        // Built once and reused; its grid uses popAdapter, so later taps just show it again with
        // the current list.
        if (subPopupWindow == null) {
            subPopupWindow = new CommonPopupWindow.Builder(getContext())
                    .setView(R.layout.popup_sub_screen)
                    .setWidthAndHeight(-1, -2)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true)
                    .create();
            View contentView = subPopupWindow.getContentView();

            subPopupWindow.setOnDismissListener(() -> {
            });
            contentView.findViewById(R.id.view).setOnClickListener(view -> subPopupWindow.dismiss());
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(popAdapter);
        }
        subPopupWindow.showAsDropDown(tv_leve);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//定义订阅方法DataEvent,threadMode 参数，其指定调用该方法的线程
    public void DataEvent(BeEventEarnings eventData) {
        // Only the time range changes; level and sort stay as they are, and paging restarts at 1.
        beginTime = eventData.getBeginTime();
        endTime = eventData.getEndTime();
        pageNum = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter and unregisters from EventBus before the views are released;
        // onViewCreated registers again if a new view is made.
        presenter.onUnsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
