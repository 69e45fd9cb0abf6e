/*
 * Shows a paged, sortable list of spending-rebate records that can be filtered by member level and
 * date range, and opens the order detail screen when an item is tapped. Every reload goes through
 * the refresh layout: a filter, sort, level or date change sets pageNum to 1 and calls
 * autoRefresh, whose listener calls httpData, and the presenter's reply comes back in
 * httpSucceedList. The fields levelId, beginTime, endTime, sortType and sortFlag hold the current
 * query and are read only by httpData. The level list is copied from the static
 * OrderReturnActivity.leveBeanList and shown in a lazily built popup.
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
import com.valbevik.xdy.agency.presenter.OrderReturnPresenter;
import com.valbevik.xdy.agency.ui.adapter.PopClassifyAdapter;
import com.valbevik.xdy.agency.ui.adapter.SpendingRebateAdapter;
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
 * 消费返利
 */
public class SpendingRebateFragment extends FxFragment {

    @BindView(R.id.tv_screen_1)
    TextView tv_screen_1;
    @BindView(R.id.tv_screen_2)
    TextView tv_screen_2;
    @BindView(R.id.tv_screen_3)
    TextView tv_screen_3;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter over list; list is the one instance the adapter was given, so it is cleared and
     * refilled in place, never replaced.
     */
    private SpendingRebateAdapter adapter;
    private List<BonusDisburseBean> list = new ArrayList<>();
    /**
     * Local copy of OrderReturnActivity.leveBeanList shared with popAdapter, so positions in popup
     * clicks index into it.
     */
    private List<LeveBean> tabList = new ArrayList<>();

    private OrderReturnPresenter presenter;

    /**
     * Which column is sorted: 0 for tv_screen_2, 1 for tv_screen_3.
     */
    private int sortType = 0;
    /**
     * Sort direction; 1 shows the down icon and 0 the up icon.
     */
    private int sortFlag = 1;

    /**
     * Built on the first tv_screen_1 click and reused after that.
     */
    private CommonPopupWindow subPopupWindow;
    private PopClassifyAdapter popAdapter;
    /**
     * Set when a level is picked in the popup; httpData sends it.
     */
    private String levelId;          //等级id
    private String beginTime = "";   //开始时间
    private String endTime = "";     //截止时间

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_spending_rebate, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded for a
        // view that is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new OrderReturnPresenter(this);
        initUI();
        // Starts the first load; the refresh listener resets pageNum to 1 and calls httpData.
        refreshLayout.autoRefresh();
    }

    private void initUI() {
        adapter = new SpendingRebateAdapter(getContext(), list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not dp.
        params.setMargins(10, 0, 10, 10);
        recycler.setLayoutParams(params);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                // Position indexes list directly, which matches the adapter because both share the
                // same list.
                BonusDisburseBean model = list.get(position);
                ZpJumpUtil.getInstance().startOrderDetailActivity(getContext(), model.orderId);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        tabList.clear();
        // The activity's list may still be empty here; onClick copies it again before the popup
        // opens.
        tabList.addAll(OrderReturnActivity.leveBeanList);
        popAdapter = new PopClassifyAdapter(getContext(), tabList);
        popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                LeveBean leveBean = tabList.get(position);
                tv_screen_1.setText(leveBean.getName());
                tv_screen_1.setTextColor(getResources().getColor(R.color.fx_app_bg));

                SpendingRebateFragment.this.levelId = leveBean.id;
                // Marks the chosen cell in the popup grid; notifyDataSetChanged redraws the old
                // and new highlight.
                popAdapter.index = position;
                popAdapter.notifyDataSetChanged();

                subPopupWindow.dismiss();
                pageNum = 1;
                refreshLayout.autoRefresh();
            }
        });
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // pageNum is inherited; each load-more asks for the next page, and httpSucceedList
            // appends rather than replaces when it is above 1.
            pageNum++;
            httpData();
        }
    };

    @Override
    public void httpData() {
        super.httpData();
        // Sends the picked level, beginTime and endTime ("" until a BeEventEarnings arrives), the
        // sort pair and the page number.
        presenter.getExpenditureRebateList(levelId, beginTime, endTime, sortType, sortFlag, pageNum);
    }

    @Override
    public void httpSucceedList(int msgid, List arr, int last_page) {
        super.httpSucceedList(msgid, arr, last_page);
        refreshSmartView(last_page);

        // Page 1 replaces the rows and later pages append; for example, a refresh while on page 3
        // resets pageNum to 1 and clears the old rows first.
        if (pageNum == 1) list.clear();
        list.addAll(arr);
        adapter.notifyDataSetChanged();
        // tvNull is the inherited empty-state view, shown only when no rows remain.
        tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes whichever animation is running: the pull-down refresh after a 500 ms delay on page 1,
     * and otherwise the load-more; page 1 also re-enables load-more in case a previous query had
     * ended it.
     */
    public void refreshSmartView(int last_page) {
        if (pageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // When last_page is 1, further load-more is switched off.
        if (last_page == 1) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @OnClick({R.id.tv_screen_1, R.id.tv_screen_2, R.id.tv_screen_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_screen_1:    //选择分类
                tabList.clear();
                tabList.addAll(OrderReturnActivity.leveBeanList);
                // Member levels failed to load, so a toast is shown instead of an empty popup.
                if (tabList.size() == 0) {
                    showToast("获取会员等级失败");
                    return;
                }
                showMoreClassify();
                break;

            case R.id.tv_screen_2:
                // A repeat tap on the active column flips direction and a tap coming from the
                // other column starts at 1; for example, sortType 1 with sortFlag 0, then a
                // tv_screen_2 tap gives sortType 0 and sortFlag 1, and a second tap gives sortFlag
                // 0.
                if (sortType == 0) sortFlag = sortFlag == 0 ? 1 : 0;
                else sortFlag = 1;
                sortType = 0;
                tv_screen_2.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
                // The inactive column is reset to the neutral color and down icon so that only one
                // column looks selected.
                tv_screen_3.setTextColor(getContext().getResources().getColor(R.color.col_3b));
                tv_screen_3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_screen_3:
                if (sortType == 1) sortFlag = sortFlag == 0 ? 1 : 0;
                else sortFlag = 1;
                sortType = 1;
                tv_screen_3.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
                tv_screen_2.setTextColor(getContext().getResources().getColor(R.color.col_3b));
                tv_screen_2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
        }
    }

    private void showMoreClassify() {
        // The grid shows four levels per row and uses popAdapter, so the selection index survives
        // between openings.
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
            //空白处关闭
            contentView.findViewById(R.id.view).setOnClickListener(v -> subPopupWindow.dismiss());

            RecyclerView subRecycler = contentView.findViewById(R.id.recycler);
            subRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            subRecycler.setAdapter(popAdapter);
        }
        subPopupWindow.showAsDropDown(tv_screen_1);
    }

    /**
     * Delivered on the main thread, so the refresh layout can be touched directly; the new date
     * range applies from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventEarnings eventData) {
        beginTime = eventData.getBeginTime();
        endTime = eventData.getEndTime();
        pageNum = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the presenter and EventBus before super tears the view down, so no reply or
        // event reaches views that are being released.
        presenter.onUnsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
