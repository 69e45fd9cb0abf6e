/*
 * Shows a two-tab, paged list of notices. The selected tab sets the category: "1" for the first
 * tab and "2" for any other. Each load sends that category and mPageNum to the presenter.
 * onCreate, tab selection, pull-to-refresh, load-more and onRestart all lead to httpData. A flag
 * 10 reply either replaces the list (page 1) or appends to it, then updates the refresh state and
 * the empty view. Tapping a notice opens its detail URL.
 */
package com.valbevik.xdy.agency.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.NoticeItemBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.listener.TabSelectedListener;
import com.valbevik.xdy.agency.presenter.NoticePresenter;
import com.valbevik.xdy.agency.ui.adapter.NoticeAdapter;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends FxActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NoticePresenter presenter;
    private List<NoticeItemBean> articleList = new ArrayList<>();
    private NoticeAdapter noticeAdapter;
    /**
     * The default "1" matches the first tab, so the load in onCreate fetches the first tab's
     * category before any tab has been selected.
     */
    private String category = "1";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer( context);
        presenter = new NoticePresenter(this);
        initUI();
        // This first load shows no dialog, unlike a tab switch.
        httpData();
    }

    /**
     * 初始化UI
     */
    public void initUI() {

        tab.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onSelect(int position) {
                super.onSelect(position);
                // Only position 0 maps to "1"; every other position maps to "2", so any added tab
                // would share the second tab's category.
                if (position == 0) {
                    category = "1";
                } else {
                    category = "2";
                }
                // A new category starts again at page 1, so its reply replaces the old items.
                mPageNum = 1;
                showFxDialog();
                httpData();
            }
        });

        //公告列表
        noticeAdapter = new NoticeAdapter(context, articleList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(noticeAdapter);


        noticeAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                // The position indexes articleList, the list the adapter displays.
                NoticeItemBean bean = articleList.get(position);
                ZpJumpUtil.getInstance().startWebActivity(context, bean.getDetailUrlStr(), bean.getTitle());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.httpGetNoticeList(category, mPageNum);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current category from page 1 when the activity comes back to the
        // foreground.
        mPageNum = 1;
        httpData();
    }

    //方式1-获取一个List数组数据
    @Override
    public void httpSucceedList(int flag, List resultList, int isLastPage) {
        super.httpSucceedList(flag, resultList, isLastPage);
        // Only flag 10 is handled; other list replies reach only the superclass.
        if (flag==10){
            refreshSmartView(isLastPage);
            // Example: a refresh brings page 1 with 10 notices and replaces the list; load-more
            // then asks for page 2, and its 10 notices are appended, giving 20.
            if (mPageNum == 1) {
                articleList.clear();
            }
            articleList.addAll(resultList);
            noticeAdapter.notifyDataSetChanged();
            // The empty-state view is visible only when the merged list is empty.
            tvNull.setVisibility(articleList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 刷新布局
     */
    public void refreshSmartView(int isLastPage) {
        // A page-1 reply closes the refresh after 500 ms and clears any earlier no-more-data
        // state, so load-more works again after a refresh or a tab switch.
        if (mPageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // When isLastPage is 1, load-more stays off until a later page-1 reply resets it.
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is raised before the request so that the reply is appended rather than
            // replacing the list.
            mPageNum++;
            httpData();
        }
    };

}
