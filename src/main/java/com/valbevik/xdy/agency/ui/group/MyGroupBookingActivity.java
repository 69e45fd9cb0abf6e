/*
 * Lists the user's group bookings in one paged list, filtered by a two-way tab choice held in
 * customerUserType, either "0" or "1". The tabs, pull-to-refresh and load-more each set the page
 * number and then call httpData, which sends the current filter and page to the presenter. Results
 * arrive under flag 205 and replace the rows on page 1 or are appended on later pages, with tvNull
 * shown when no rows remain. Tapping a row opens either the shop page or the booking detail page,
 * depending on which child view was tapped.
 */
package com.valbevik.xdy.agency.ui.group;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.presenter.MyGroupBookingPresenter;
import com.valbevik.xdy.agency.ui.group.adapter.MyBookingAdapter;
import com.valbevik.xdy.agency.ui.group.bean.BeMyGroupBooking;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyGroupBookingActivity extends FxActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;

    private MyGroupBookingPresenter presenter;
    /**
     * Filter sent with every request; it starts at "0", matching the tv0 tab, and only onClick
     * changes it.
     */
    private String customerUserType = "0";

    private MyBookingAdapter adapter ;
    /**
     * Rows shown by adapter, shared by reference and cleared or appended in place.
     */
    private List<BeMyGroupBooking> list = new ArrayList<>() ;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_group_boking);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        setTitle("\u6211\u7684\u62fc\u56e2");
        presenter = new MyGroupBookingPresenter(this);

        adapter = new MyBookingAdapter(context,list) ;
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                BeMyGroupBooking bean = list.get(position) ;
                // A tap on the shop-name view opens that shop. Any other tap opens the detail
                // page, passing getMakeGroupUserId under the "_ids" key.
                if (view.getId() == R.id.tv_shopName){
                    ZpJumpUtil.getInstance().startShopActivity(context,bean.getShopId());
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("_ids", bean.getMakeGroupUserId());
                    goToPage(BookingDetailsActivity.class, bundle);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        // The first load uses the default filter and page, and unlike a tab change it shows no
        // loading dialog.
        httpData();
    }

    @OnClick({R.id.tv0, R.id.tv1})
    public void onClick(View view) {
        // Each tab sets its filter value, takes the highlight colour and bottom drawable, and
        // removes both from the other tab.
        switch (view.getId()) {
            case R.id.tv0:
                customerUserType = "0";
                tv0.setTextColor(context.getResources().getColor(R.color.fx_app_bg));
                tv0.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.draw_app_bottom);

                tv1.setTextColor(context.getResources().getColor(R.color.col_3b));
                tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case R.id.tv1:
                customerUserType = "1";
                tv1.setTextColor(context.getResources().getColor(R.color.fx_app_bg));
                tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.draw_app_bottom);

                tv0.setTextColor(context.getResources().getColor(R.color.col_3b));
                tv0.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
        // Every tab tap, even on the tab already selected, restarts at page 1 and shows the dialog
        // before reloading.
        mPageNum = 1;
        showFxDialog();
        httpData();
    }


    @Override
    public void httpData() {
        super.httpData();
        // Sends the current filter and page; callers set mPageNum first.
        presenter.getMyGroupBookingList(customerUserType, mPageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        switch (flag) {
            case 205:
                // The loading dialog is closed here, when a page arrives.
                dismissFxDialog();
                refreshSmartView(isLastPage);
                // The parameter shadows the field, so this.list means the adapter's rows. Page 1
                // replaces them and later pages append, for example page 2 adds to page 1's rows.
                if (mPageNum == 1) this.list.clear();
                this.list.addAll(list);
                // The empty state is based on all accumulated rows, not just this page, so an
                // empty later page leaves earlier rows visible.
                tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Page 1 ends a pull-to-refresh after 500 ms and clears any previous no-more-data state; later
     * pages end the load-more. When isLastPage is 1, further load-more is stopped.
     */
    public void refreshSmartView(int isLastPage) {
        if (mPageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (isLastPage == 1)
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Refresh resets to page 1. Load-more increments first, so it requests the next page with the
     * same filter.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPageNum++;
            httpData();
        }
    };
}
