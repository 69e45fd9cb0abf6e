/*
 * Shows one paged list of orders for a recommendation level, with a member-level filter, two sort
 * toggles and a date range that arrives as an event. Any change of filter, sort order or dates
 * sets pageNum to 1 and calls autoRefresh. The refresh runs onRefresh, then httpData, then
 * presenter.getRecommendList with the current state. httpSucceedList then replaces the rows for
 * page 1 or appends them for later pages, and updates the refresh header and footer. EventBus
 * registration in onViewCreated is paired with unregistering, and with the presenter's
 * unsubscribe, in onDestroyView.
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
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.bean.OrderReturnItemBean;
import com.valbevik.xdy.agency.presenter.ReferralBonusPresenter;
import com.valbevik.xdy.agency.ui.adapter.BonusGetAdapter;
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

/**
 * 已领列表
 */
public class BonusGetListFragment extends FxFragment  {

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

    private BonusGetAdapter adapter;
    private CommonPopupWindow subPopupWindow;
    private PopClassifyAdapter popAdapter;
    private ReferralBonusPresenter presenter;

    /**
     * sortType selects the column, 0 for order time and 1 for rebate amount; sortFlag 1 shows the
     * down arrow and 0 the up arrow.
     */
    private int sortType =0;
    private int sortFlag =1;
    List<OrderReturnItemBean> memberList = new ArrayList<>();
    private List<LeveBean> tabList = new ArrayList<>();
    /**
     * The dates stay empty strings until a BeEventEarnings event supplies them.
     */
    private String beginTime = "";
    private String endTime = "";
    /**
     * levelId stays null until a level is picked in the popup, so requests before that send null.
     */
    private String levelId;
    private int recommendLevel;

    /**
     * The level is also kept in the arguments, so a copy of this fragment recreated by the system
     * through the no-argument constructor gets it back in onCreate.
     */
    public BonusGetListFragment(){
    }

    public BonusGetListFragment(int recommendLevel){
        this.recommendLevel = recommendLevel;
        Bundle args = new Bundle();
        args.putInt("recommendLevel", recommendLevel);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The level is taken from the inherited bundle under the same key the one-argument
        // constructor writes, and it replaces the field's current value.
        recommendLevel = bundle.getInt("recommendLevel");
    }

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_time_member_list,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so the check keeps a
        // re-created view from failing. Because the subscription is sticky, the latest
        // BeEventEarnings is delivered on registering.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must exist before the first refresh reaches httpData.
        presenter = new ReferralBonusPresenter(this);
        initUI();
        // autoRefresh goes through the listener set in initUI, which loads page 1.
        refreshLayout.autoRefresh();
    }
    private void initUI() {
        tv_screen_number.setText("下单时间");
        tv_screen_time.setText("返利金额");

        adapter =new BonusGetAdapter(getContext(),memberList);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so these margins do not scale with screen density.
        params.setMargins(10, 0, 10,10);
        recycler.setLayoutParams(params);

        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                // position indexes memberList, the same list the adapter was built on.
                OrderReturnItemBean bean = memberList.get(position);
                ZpJumpUtil.getInstance().startOrderDetailActivity(getContext(),bean.orderId);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        popAdapter = new PopClassifyAdapter(getContext(),tabList);
        popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                LeveBean bean = tabList.get(position);
                tv_leve.setText(bean.getName());
                tv_leve.setTextColor(getResources().getColor(R.color.fx_app_bg));
                levelId = bean.id ;
                // index tells the popup adapter which level to mark as selected; the list is then
                // redrawn, the popup is closed and page 1 is reloaded with the new levelId.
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
            // pageNum advances before the request; after page 1, a load-more asks for page 2, and
            // httpSucceedList appends the result.
            pageNum++;
            httpData();
        }
    };
    @Override
    public void httpData() {
        super.httpData();
        presenter.getRecommendList(recommendLevel,levelId,beginTime,endTime,sortType,sortFlag,pageNum);
    }
    @Override
    public void httpSucceedList(int mark, List listData, int isLastPage) {
        super.httpSucceedList(mark, listData, isLastPage);
        refreshSmartView(isLastPage);
        // Page 1 replaces the rows, while any later page is added after the rows already shown.
        if(pageNum == 1){
            memberList.clear();
        }
        memberList.addAll(listData);
        adapter.notifyDataSetChanged();
        // The empty view is toggled on the size after merging, so an empty page 2 still leaves the
        // page-1 rows visible.
        tvNull.setVisibility(memberList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * For page 1 this ends the refresh after 500 ms and re-enables load-more; for later pages it
     * ends load-more. When isLastPage is 1, it then stops any further load-more.
     */
    public void refreshSmartView(int isLastPage){
        if(pageNum == 1){
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        }else {
            refreshLayout.finishLoadMore(true);
        }
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.tv_leve, R.id.tv_screen_number,  R.id.tv_screen_time})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_leve: // 分类
                // The levels are copied from ReferralBonusActivity's static list on each tap; when
                // that list is empty, a toast is shown and no popup opens.
                tabList.clear();
                tabList.addAll(ReferralBonusActivity.leveBeanList);
                if(tabList.size() == 0){
                    showToast("获取会员等级失败");
                    return;
                }
                showMoreClassify();
                break;

            case R.id.tv_screen_number: // 下单时间
                // Worked example: with sortType 0 and sortFlag 1, a tap on order time sets the
                // flag to 0 (up arrow), and a second tap sets it back to 1. When the amount column
                // was active, the flag resets to 1 (down arrow).
                sortFlag = sortType == 0? (sortFlag ==0? 1:0):1;
                sortType = 0;
                tv_screen_number.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_number.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,
                        sortFlag==1 ? R.mipmap.icon_help_down:R.mipmap.icon_help_up,0);
                tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.col_3b));
                tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.icon_help_down,0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_screen_time:  // 返利金额
                sortFlag = sortType == 1? (sortFlag ==0? 1:0):1;
                sortType = 1;
                tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,
                        sortFlag==1 ? R.mipmap.icon_help_down:R.mipmap.icon_help_up ,0);
                tv_screen_number.setTextColor(getContext().getResources().getColor(R.color.col_3b));
                tv_screen_number.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_help_down ,0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;

        }

    }
    /** 提成 分类 */
    private void showMoreClassify() {
        // The popup is built once and reuses popAdapter, which wraps tabList, so later taps show
        // the refreshed levels without a rebuild.
        if (subPopupWindow == null) {
            subPopupWindow = new CommonPopupWindow.Builder(getContext())
                    .setView(R.layout.popup_sub_screen)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true)
                    .create();

            View view = subPopupWindow.getContentView();
            subPopupWindow.setOnDismissListener(() -> {
            });
            // A tap on the R.id.view area of the popup dismisses it.
            view.findViewById(R.id.view).setOnClickListener(v -> subPopupWindow.dismiss());
            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
            recycler.setLayoutManager(new GridLayoutManager(getContext(),4));
            recycler.setAdapter(popAdapter);
        }
        subPopupWindow.showAsDropDown(tv_leve);
    }

    /** -------------------------------------EventBus 请求服务器 ---------------------------------------------------- */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) // 订阅事件 : 确定
    public void DataEvent(BeEventEarnings eventData) {
        // A new date range reloads from page 1, keeping the current level and sort.
        beginTime = eventData.getBeginTime();
        endTime = eventData.getEndTime();
        pageNum = 1;
        refreshLayout.autoRefresh();
     }

    @Override
    public void onDestroyView() {
        // The presenter is unsubscribed and EventBus unregistered before the base class tears down
        // the view, so no late result or event reaches the released views.
        presenter.onUnsubscribe();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// 解注册
        }
        super.onDestroyView();
    }
}
