/*
 * Shows a tabbed, paged list of messages whose tabs come from message types fetched from the
 * server. onCreate asks the presenter for the types. A flag 1 reply rebuilds the tabs and loads
 * the first type's list, and a flag 10 reply delivers one page of messages. Tab selection,
 * pull-to-refresh, load-more and onRestart all set mPageNum and then call httpData, which requests
 * the current typeId and page. Page 1 replaces the shown items and later pages append to them.
 * Tapping an item opens its message URL in a web page.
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
import com.valbevik.xdy.agency.bean.MessageTypeBean;
import com.valbevik.xdy.agency.bean.NoticeItemBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.listener.TabSelectedListener;
import com.valbevik.xdy.agency.presenter.MessagePresenter;
import com.valbevik.xdy.agency.ui.adapter.MessageAdapter;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessagePresenter presenter;
    private List<NoticeItemBean> articleList = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private List<MessageTypeBean> typeList = new ArrayList<>();
    private String typeId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer( context);
        initUI();
        // The presenter is created after initUI; the listeners registered there use it only when
        // events arrive later.
        presenter = new MessagePresenter(this);
        mPageNum = 1;
        showFxDialog();
        // Only the type list is requested here; the first message page is requested once the types
        // arrive.
        presenter.httpGetMessageType();
    }

    /**
     * 初始化UI
     */
    public void initUI() {

        tab.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onSelect(int position) {
                super.onSelect(position);
                // The position indexes typeList directly, which works because the tabs are added
                // in typeList order.
                MessageTypeBean bean = typeList.get(position);
                typeId=bean.id;
                // Switching type restarts paging at page 1, so the reply replaces the list instead
                // of appending to it.
                mPageNum = 1;
                showFxDialog();
                httpData();
            }
        });

        //消息列表
        messageAdapter = new MessageAdapter(context, articleList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(messageAdapter);


        messageAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                // The position indexes articleList, the same list the adapter displays.
                NoticeItemBean bean = articleList.get(position);
                ZpJumpUtil.getInstance().startWebActivity(context, bean.getMessageUrl(), bean.getTitle());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.httGetMessageList(typeId,mPageNum);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current type from page 1 whenever the activity comes back to the foreground.
        mPageNum = 1;
        httpData();
    }

    //方式1-获取一个List数组数据
    @Override
    public void httpSucceedList(int flag, List resultList, int isLastPage) {
        super.httpSucceedList(flag, resultList, isLastPage);
        // Flag 1 carries the message types and flag 10 carries a page of messages; replies with
        // other flags are ignored here.
        if (flag==1){
            typeList.clear();
            // typeList is refilled before any tab is added, so a tab selection fired while tabs
            // are being added finds a matching entry.
            typeList.addAll(resultList);
            // Clearing the old tabs first keeps repeated type replies from duplicating tabs.
            tab.removeAllTabs();
            for (MessageTypeBean bean:typeList) {
                tab.addTab(tab.newTab().setText(bean.name));
            }
            // An empty type list leaves no tab to load, so no list request is made.
            if (!typeList.isEmpty()) {
                typeId = typeList.get(0).id;
                httpData();
            }
        }else if (flag==10){
            refreshSmartView(isLastPage);
            // Example: page 1 brings 10 items and replaces the list; load-more then asks for page
            // 2, whose 10 items are appended, giving 20.
            if (mPageNum == 1) {
                articleList.clear();
            }
            articleList.addAll(resultList);
            messageAdapter.notifyDataSetChanged();
            // The empty-state view shows only when no items remain after the merge.
            tvNull.setVisibility(articleList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 刷新布局
     */
    public void refreshSmartView(int isLastPage) {
        // Page 1 answers a refresh, the first load or a tab switch, so the refresh is closed after
        // 500 ms and the no-more-data state is reset for the new list.
        if (mPageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // On the last page, load-more is shut off until a later page-1 reply resets it.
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
            // The page number is raised before the request, so the reply handler sees a page other
            // than 1 and appends.
            mPageNum++;
            httpData();
        }
    };

}
