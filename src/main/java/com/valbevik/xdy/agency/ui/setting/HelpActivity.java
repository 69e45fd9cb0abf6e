/*
 * Help screen that lists help entries page by page and opens an entry's content on tap. httpData
 * sends catIds and the inherited page counter mPageNum to HelpPresenter; httpSucceedList replaces
 * the list on page 1 and appends on later pages, then drives the SmartRefreshLayout's refresh,
 * load-more and no-more-data states. Two tabs switch catIds and restart at page 1, pull-to-refresh
 * restarts the current tab, load-more advances the page, and the bottom button opens
 * OpinionActivity.
 */
package com.valbevik.xdy.agency.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeHelp;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.HelpPresenter;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助
 */
public class HelpActivity extends FxActivity {
    private List<BeHelp> list = new ArrayList<>();
    private HelpAdapter adapter;
    private HelpPresenter presenter;

    /**
     * Category id string sent with every request; only the tab handlers change it, and its start
     * value matches the left tab.
     */
    private String catIds = "3,31";

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_help_left)
    TextView helpLeft;
    @BindView(R.id.tv_help_right)
    TextView helpRight;

    /**
     * Refresh restarts at page 1, which makes httpSucceedList replace the list; load-more raises
     * the page, so its results are appended.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            mPageNum++;
            httpData();
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HelpPresenter(this);
        mTitleBar.getLeftButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.back_btn_white, 0, 0, 0);
        mTitleBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        adapter = new HelpAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int pos) {
                BeHelp beHelp = list.get(pos);
                // Opens the entry's content in a text web screen titled with the entry's title.
                ZpJumpUtil.getInstance().startTextWebActivity(context, beHelp.getContent(), beHelp.getTitle());
            }
        });
        httpData();
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    @Override
    public void httpData() {
        super.httpData();
        // The blocking dialog appears only for page 1; later pages rely on the layout's load-more
        // footer.
        if (mPageNum == 1) showFxDialog();
        presenter.httpGetHelpList(catIds, mPageNum);
    }

    @Override
    public void httpSucceedList(int TAG, List list, int isLastPage) {
        super.httpSucceedList(TAG, list, isLastPage);
        if (mPageNum == 1) {
            this.list.clear();
            // Closes the refresh header after a 500 ms delay.
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);//恢复上拉状态
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // Checked after both branches, so a first page that is also the last one turns load-more
        // off too.
        if (isLastPage == 1) refreshLayout.finishLoadMoreWithNoMoreData();
        // this.list is the activity's field; the parameter of the same name holds the new page.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_help_left, R.id.tv_help_right, R.id.btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help_left:
                // The chosen tab gets white text and its _on background while the other reverts,
                // then the tab's catIds is loaded from page 1.
                helpLeft.setTextColor(getResources().getColor(R.color.fx_white));
                helpLeft.setBackground(getResources().getDrawable(R.drawable.bg_help_left_on));
                helpRight.setTextColor(getResources().getColor(R.color.fx_app_bg));
                helpRight.setBackground(getResources().getDrawable(R.drawable.bg_help_right));
                catIds = "3,31";
                mPageNum = 1;
                httpData();
                break;
            case R.id.tv_help_right:
                helpLeft.setTextColor(getResources().getColor(R.color.fx_app_bg));
                helpLeft.setBackground(getResources().getDrawable(R.drawable.bg_help_left));
                helpRight.setTextColor(getResources().getColor(R.color.fx_white));
                helpRight.setBackground(getResources().getDrawable(R.drawable.bg_help_right_on));
                catIds = "3,32";
                mPageNum = 1;
                httpData();
                break;
            case R.id.btn:
                ZpJumpUtil.getInstance().startBaseActivity(context, OpinionActivity.class);
                break;
        }
    }
}
