/*
 * Shows one paged, filterable list of team members' performance, for either direct or subordinate
 * members depending on isDirect. Every reload goes through refreshLayout: its refresh or load-more
 * callback sets pageNum and calls httpData. httpData sends the current level id, sort type, sort
 * order and page, plus any search keyword, to the presenter. httpSucceedList then either fills the
 * level popup (flag 30) or replaces or appends list rows. Picking a level, tapping a sort header
 * or receiving a search event each reset pageNum to 1 and call autoRefresh. The fragment registers
 * with EventBus when its view is created and unregisters when the view is destroyed.
 */
package com.valbevik.xdy.agency.ui.team.fragment;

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
import com.valbevik.xdy.agency.bean.BeEventTeam;
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;
import com.valbevik.xdy.agency.presenter.TeamManagePresenter;
import com.valbevik.xdy.agency.ui.adapter.PopClassifyAdapter;
import com.valbevik.xdy.agency.ui.adapter.TeamPerformanceAdapter;
import com.valbevik.xdy.agency.ui.team.TeamManageActivity;
import com.valbevik.xdy.agency.ui.team.TeamMemberActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业绩列表
 */
public class TimePerformanceListFragment extends FxFragment {
    private TeamManagePresenter presenter;//用户Presenter

    //页面UI
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_leve) TextView tv_leve;
    @BindView(R.id.tv_screen_number) TextView tv_screen_number;
    @BindView(R.id.tv_screen_time) TextView tv_screen_time;
    TeamPerformanceAdapter memberAdapter;
    /**
     * memberAdapter shares this list, so changes here appear after notifyDataSetChanged. Page 1
     * replaces its contents and later pages append to it.
     */
    List<TeamMemberItemBean> memberList = new ArrayList<>();
    /**
     * Starts as a copy of TeamManageActivity.leveBeanList and is replaced by the presenter's reply
     * when it was empty. popAdapter displays this same list.
     */
    private List<LeveBean> tabList = new ArrayList<>();//标签数据
    private PopClassifyAdapter popAdapter;//分类更多 适配器
    /**
     * Built on the first call to showMoreClassify and reused after that.
     */
    private CommonPopupWindow subPopupWindow;//更多弹框
    /**
     * Null until a level is picked, and sent to the request as it is.
     */
    private String levelId;//等级ID
    /**
     * Null until a search event of type 4 arrives.
     */
    private String seekKey;//搜索关键字
    /**
     * 0 sorts by this month's performance (the tv_screen_number header) and 1 sorts by order time
     * (the tv_screen_time header).
     */
    private int sortType = 0;//按本月业绩 还是下单时间排序
    /**
     * 1 is shown with the down icon and 0 with the up icon. Tapping the active header flips this
     * value; tapping the other header sets it back to 1.
     */
    private int sortFlag = 1;//按正序 倒序
    boolean isDirect;

    /**
     * A recreated fragment is built with this no-arg constructor, so isDirect then comes from the
     * arguments that the other constructor saved.
     */
    public TimePerformanceListFragment() {
    }

    public TimePerformanceListFragment(boolean isDirect) {
        this.isDirect = isDirect;
        Bundle args = new Bundle();
        args.putBoolean("isDirect", isDirect);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the flag from bundle lets an instance built with the no-arg constructor still
        // load the right list.
        isDirect = bundle.getBoolean("isDirect");
    }

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_time_member_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance when its view is rebuilt. Registering
        // twice with EventBus would throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        presenter = new TeamManagePresenter(this);
        initUI();
        // autoRefresh fires onRefresh on the listener that initUI attached, so initUI must run
        // first.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化页面
     */
    private void initUI() {
        tv_screen_number.setText("本月业绩");
        tv_screen_time.setText("下单时间");
        memberAdapter = new TeamPerformanceAdapter(getContext(), memberList);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(memberAdapter);

        // -1 means MATCH_PARENT for both width and height; the margins are raw pixels. This
        // replaces the recycler's layout params with RelativeLayout ones.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(-1, -1);
        linearParams.setMargins(10, 0, 10, 10);
        recycler.setLayoutParams(linearParams);
        memberAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                TeamMemberItemBean bean = memberList.get(position);
                Bundle bundle = new Bundle();
                // Passes the member page this list's direct or subordinate flag together with the
                // tapped member's userId.
                bundle.putBoolean("_type", isDirect);
                bundle.putString("_ids", bean.userId);
                goToPage(TeamMemberActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        tabList.clear();
        tabList.addAll(TeamManageActivity.leveBeanList);
        popAdapter = new PopClassifyAdapter(getContext(), tabList);
        popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                LeveBean bean = tabList.get(position);
                tv_leve.setText(bean.getName());
                tv_leve.setTextColor(getResources().getColor(R.color.fx_app_bg));
                // Stores the picked level's id as the filter, marks its row as selected, closes
                // the popup, and reloads from page 1.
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
        // isDirect becomes 1 or 0 for the request. For example, the first load of the direct tab
        // with no filter or search sends (1, null, null, 0, 1, 1).
        presenter.getTeamAchievementList(isDirect?1:0,seekKey,levelId,sortType,sortFlag,pageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        // Flag 30 carries the level list that onClick requested; every other flag is treated as a
        // page of members.
        if (flag == 30) {
            tabList.clear();
            tabList.addAll(list);
            popAdapter.notifyDataSetChanged();
            if (tabList.size() > 0) {
                // The popup opens as soon as the levels arrive, so the tap that started the
                // request still ends with the popup shown.
                showMoreClassify();
            } else {
                showToast("获取等级列表失败");
            }
        } else {
            refreshSmartView(isLastPage);
            // Page 1 replaces the rows and later pages append. For example, after page 3 has
            // loaded, a pull to refresh sets pageNum to 1, and the next reply clears the old rows
            // first.
            if (pageNum == 1) {
                memberList.clear();
            }
            memberList.addAll(list);
            memberAdapter.notifyDataSetChanged();

            //判断数据是否为空
            tvNull.setVisibility(memberList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 刷新控件
     */
    public void refreshSmartView(int isLastPage) {
        // pageNum shows which gesture is ending. A value of 1 ends a refresh and turns load-more
        // back on; any higher value ends a load-more.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // isLastPage == 1 blocks further load-more until the next refresh turns it back on.
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 刷新回调
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Every refresh starts again from page 1. Load-more advances pageNum before
            // requesting, so the request carries the page being fetched.
            pageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            pageNum++;
            httpData();
        }
    };

    @OnClick({R.id.tv_leve, R.id.tv_screen_number, R.id.tv_screen_time})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_leve) {
            // With no levels loaded yet, the list is requested first, and httpSucceedList opens
            // the popup when the reply comes (flag 30).
            if (tabList.size() == 0) {
                showFxDialog();
                presenter.getLeveList();
                return;
            }
            showMoreClassify();
        } else if (id == R.id.tv_screen_number) {
            // Example starting from sortType 0 and sortFlag 1: the first tap here gives 0 (up
            // icon) and a second tap gives 1. After a tap on the time header, the next tap here
            // starts again at 1.
            if (sortType == 0) {//如果上一次排序方式为业绩
                //这次点击后正序、倒序交替
                sortFlag = sortFlag == 0 ? 1 : 0;
            } else {
                sortFlag = 1;//排序方式由时间变为业绩 默认为降序
            }
            sortType = 0;

            // Highlights the active header with its direction icon and returns the other header to
            // its default color and the down icon.
            tv_screen_number.setTextColor(getContext().getResources().getColor(R.color.app_bg));
            tv_screen_number.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
            tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.col_3b));
            tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);

            pageNum = 1;
            refreshLayout.autoRefresh();//刷新页面
        } else if (id == R.id.tv_screen_time) {
            // Same rule as the performance header, applied to sortType 1.
            if (sortType == 1) {//如果上一次排序方式为时间
                sortFlag = sortFlag == 0 ? 1 : 0;
            } else {
                sortFlag = 1;//排序方式由业绩变为时间 默认为降序
            }
            sortType = 1;

            tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.app_bg));
            tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
            tv_screen_number.setTextColor(getContext().getResources().getColor(R.color.col_3b));
            tv_screen_number.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);

            pageNum = 1;
            refreshLayout.autoRefresh();//刷新页面
        }
    }

    /**
     * 点击等级展示更多窗口
     */
    private void showMoreClassify() {
        // The popup and its grid are built once; later calls just show the popup again under
        // tv_leve.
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
            // Tapping R.id.view in the popup layout closes the popup.
            contentView.findViewById(R.id.view).setOnClickListener(view -> subPopupWindow.dismiss());
            RecyclerView tabRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler);
            // The level grid shows four levels per row.
            tabRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            tabRecyclerView.setAdapter(popAdapter);
        }
        subPopupWindow.showAsDropDown(tv_leve);
    }

    /**
     * 监听搜索框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventTeam eventData) {
        // Only type 4 events change the search keyword; this handler ignores other BeEventTeam
        // types.
        if (eventData.getType() == 4) {
            seekKey = eventData.getStr();
            pageNum = 1;
            refreshLayout.autoRefresh();//刷新页面
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onViewCreated, so a rebuilt view registers again without a
        // duplicate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
