/*
 * Shows a paged, pull-to-refresh list of team members for one member id and the direct flag.
 * onViewCreated wires the adapter and listener, then autoRefresh fires onRefresh, which sets
 * pageNum to 1 and calls httpData. The presenter answers through httpSucceedList, which replaces
 * or extends the list and settles the refresh layout. The presenter must exist before autoRefresh,
 * because the listener reaches it through httpData.
 */
package com.valbevik.xdy.agency.ui.team.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;
import com.valbevik.xdy.agency.presenter.TeamMemberListPresenter;
import com.valbevik.xdy.agency.ui.adapter.TeamMemberEasyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberListFragment extends FxFragment {
    TeamMemberListPresenter presenter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TeamMemberEasyAdapter adapter;
    List<TeamMemberItemBean> list = new ArrayList<>();
    /**
     * Pull-down restarts at page 1 and pull-up asks for the next page, so pageNum names the page
     * just requested when httpSucceedList runs.
     */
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

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_base_smart_refresh, null);
    }

    public String memberId;
    public boolean isDirect;

    public TeamMemberListFragment() {
    }

    /**
     * Puts both values into the arguments bundle as well as the fields, so they can be read back
     * in onCreate.
     */
    public TeamMemberListFragment(String memberId, boolean isDirect) {
        this.memberId = memberId;
        this.isDirect = isDirect;
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        args.putBoolean("isDirect", isDirect);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are reassigned from the inherited bundle after super.onCreate, so an
        // instance made through the empty constructor gets its values only here.
        memberId = bundle.getString("memberId");
        isDirect = bundle.getBoolean("isDirect");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new TeamMemberListPresenter(this);
        adapter = new TeamMemberEasyAdapter(getContext(), list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        refreshLayout.autoRefresh();
    }

    @Override
    public void httpData() {
        super.httpData();
        // The direct flag is sent as 1 for true and 0 for false.
        presenter.getAgencyTeamNumberByAgency(memberId, isDirect ? 1 : 0, pageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        refreshSmartView(isLastPage);
        // Page 1 replaces the rows and later pages append. With 10 rows loaded, a refresh
        // returning 8 leaves 8, while a load-more returning 8 leaves 18.
        if (pageNum == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        // The list given to the adapter is changed in place, so the adapter only needs this notify
        // call.
        adapter.notifyDataSetChanged();
        // The inherited empty view is shown only when no rows remain.
        tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void refreshSmartView(int isLastPage) {
        if (pageNum == 1) {
            // Page 1 ends the refresh after 500 ms and clears any earlier no-more-data state, so
            // load-more works again. Later pages end the load-more instead.
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // A last-page value of 1 blocks further load-more until the next page-1 refresh.
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }
}
