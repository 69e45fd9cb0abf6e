/*
 * Shows one tab's paged member list, filtered by level and search key and ordered by a sort
 * choice, and reloads it whenever any of these change. Each change updates the state fields,
 * resets pageNum to 1 and calls autoRefresh. Its onRefresh calls httpData, which sends isDirect,
 * seekKey, levelId, sortType, sortFlag and the page to the presenter, and httpSucceedList then
 * merges the reply. The level filter comes from a popup built from the level list copied in
 * initUI. The search key arrives as an EventBus event, so the fragment stays registered from
 * onViewCreated until onDestroyView.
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
import com.valbevik.xdy.agency.ui.adapter.TeamMemberAdapter;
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

public class TimeMemberListFragment extends FxFragment {
    private TeamManagePresenter presenter;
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
    TeamMemberAdapter memberAdapter;
    List<TeamMemberItemBean> memberList = new ArrayList<>();
    private CommonPopupWindow subPopupWindow;
    /**
     * Both stay null until a search event or a level choice sets them, and they are sent as they
     * are.
     */
    private String seekKey, levelId;
    private List<LeveBean> tabList = new ArrayList<>();
    private PopClassifyAdapter popAdapter;
    /**
     * sortType picks the column: 0 for the first header and 1 for the time header. sortFlag is 1
     * or 0, and 1 shows the down arrow. The first header starts selected with flag 1.
     */
    private int sortType = 0, sortFlag = 1;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_time_member_list, null);
    }

    boolean isDirect;

    public TimeMemberListFragment() {
    }

    /**
     * Also stores the flag in the arguments, because onCreate reassigns the field from the
     * inherited bundle.
     */
    public TimeMemberListFragment(boolean isDirect) {
        this.isDirect = isDirect;
        Bundle args = new Bundle();
        args.putBoolean("isDirect", isDirect);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDirect = bundle.getBoolean("isDirect");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects, if the view is created
        // again while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new TeamManagePresenter(this);
        initUI();
        // Starts the first load, so the presenter and the listener must already be set.
        refreshLayout.autoRefresh();
    }

    private void initUI() {
        tv_screen_number.setText("本月业绩");
        tv_screen_time.setText("下单时间");
        memberAdapter = new TeamMemberAdapter(getContext(), memberList);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(memberAdapter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margins are in raw pixels.
        params.setMargins(10, 0, 10, 10);
        recycler.setLayoutParams(params);
        memberAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                TeamMemberItemBean bean = memberList.get(position);
                Bundle bundle = new Bundle();
                // The member screen receives the tab flag and the tapped row's user id.
                bundle.putBoolean("_type", isDirect);
                bundle.putString("_ids", bean.userId);
                goToPage(TeamMemberActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        tabList.clear();
        // The static level list is copied once here. If it is empty at this point, tapping the
        // level header later only shows a toast.
        tabList.addAll(TeamManageActivity.leveBeanList);
        popAdapter = new PopClassifyAdapter(getContext(), tabList);
        popAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                LeveBean bean = tabList.get(position);
                tv_leve.setText(bean.getName());
                tv_leve.setTextColor(getResources().getColor(R.color.fx_app_bg));
                levelId = bean.id;
                // Moving index and notifying the adapter marks the chosen level in the popup grid.
                popAdapter.index = position;
                popAdapter.notifyDataSetChanged();
                subPopupWindow.dismiss();
                pageNum = 1;
                // A new level restarts from page 1 with the new levelId.
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.getAgencyTeamNumberList(isDirect ? 1 : 0, seekKey, levelId, sortType, sortFlag, pageNum);
    }


    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        refreshSmartView(isLastPage);
        // Page 1 replaces the rows and later pages append, so 10 rows plus a second page of 10
        // gives 20.
        if (pageNum == 1) {
            memberList.clear();
        }
        memberList.addAll(list);
        memberAdapter.notifyDataSetChanged();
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
            pageNum++;
            httpData();
        }
    };

    public void refreshSmartView(int isLastPage) {
        // Page 1 ends the refresh after 500 ms with no-more-data cleared, and later pages end the
        // load-more. A last-page value of 1 then blocks further load-more.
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


    @OnClick({R.id.tv_screen_number, R.id.tv_screen_time, R.id.tv_leve})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_leve:
                if (tabList.size() == 0) {
                    showToast("获取会员等级失败");
                } else {
                    showMoreClassify();
                }

                break;
            case R.id.tv_screen_number:
                // Tapping the active column flips sortFlag, and switching columns sets it to 1.
                // From the start (type 0, flag 1), tapping this header gives flag 0 and an up
                // arrow. Tapping time next gives type 1, flag 1 and a down arrow, and tapping time
                // again gives flag 0.
                if (sortType == 0)
                    sortFlag = sortFlag == 0 ? 1 : 0;
                else
                    sortFlag = 1;
                sortType = 0;
                tv_screen_number.setTextColor(getContext().getResources().getColor(R.color.app_bg));
                tv_screen_number.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortFlag == 1 ? R.mipmap.icon_help_down : R.mipmap.icon_help_up, 0);
                // The other header goes back to the plain color with a down arrow.
                tv_screen_time.setTextColor(getContext().getResources().getColor(R.color.col_3b));
                tv_screen_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_help_down, 0);
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_screen_time:
                if (sortType == 1)
                    sortFlag = sortFlag == 0 ? 1 : 0;
                else
                    sortFlag = 1;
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

    private void showMoreClassify() {
        // The popup is built once and reused, so later calls only show it again.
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
            // Tapping the element with id view inside the popup dismisses it.
            contentView.findViewById(R.id.view).setOnClickListener(v -> subPopupWindow.dismiss());
            RecyclerView view = contentView.findViewById(R.id.recycler);
            // Levels are laid out four per row. The grid uses popAdapter, so the highlighted level
            // stays marked between openings.
            view.setLayoutManager(new GridLayoutManager(getContext(), 4));
            view.setAdapter(popAdapter);

        }
        subPopupWindow.showAsDropDown(tv_leve);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventTeam eventData) {
        // Only type 4 is handled: its string becomes the search key and the list reloads from page
        // 1, while other types are ignored. Each registered instance reacts, so every tab whose
        // view is alive applies the same key.
        switch (eventData.getType()) {
            case 4:
                seekKey = eventData.getStr();
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, so no further events reach this fragment while its views are
        // released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


}
