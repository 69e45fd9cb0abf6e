/*
 * Lists help articles of one category, page by page, and opens a tapped article's content as a
 * text web page. httpData requests the page given by mPageNum. httpSucceedList resets the list on
 * page 1, appends on later pages and toggles the empty hint.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.bean.BeHelp;
import com.valbevik.xdy.agency.presenter.HelpPresenter;
import com.valbevik.xdy.agency.ui.setting.HelpAdapter;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class WalletHelpActivity extends BaseListActivity {

    /**
     * Category id sent with every help-list request; changing it changes which articles are
     * listed.
     */
    private String catIds = "3";
    private List<BeHelp> list = new ArrayList<>();
    private HelpAdapter adapter;
    private HelpPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帮助中心");
        onBack();
        presenter = new HelpPresenter(this);
        adapter = new HelpAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                // Content and title are passed on as they are; no further request is made for the
                // article.
                BeHelp object = list.get(position);
                ZpJumpUtil.getInstance().startTextWebActivity(context,object.getContent(),object.getTitle());
            }
        });
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.httpGetHelpList(catIds, mPageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int pages) {
        dismissFxDialog();
        refreshSmartView(pages);
        // Page 1 replaces the rows and later pages add to them; if no rows remain, the empty hint
        // shows.
        if (mPageNum == 1)
            this.list.clear();
        if (list != null)
            this.list.addAll(list);
        tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

}
