/*
 * Lists a friend's commission orders, split by a finished/unfinished tab and narrowed by a search
 * box. The bundle gives the starting tab index and the friend's user id. The tab listener sets
 * orderType and the text watcher sets currentSearchKey; both reset to page 1 before httpData sends
 * the user id, type, key and page to the presenter. Replies with flag 400 replace or extend the
 * stores list shown by the adapter, and a failure with flag 1 only ends the refresh state.
 */
package com.valbevik.xdy.agency.ui.rebate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.listener.TabSelectedListener;
import com.valbevik.xdy.agency.presenter.RebateOrderPresenter;
import com.valbevik.xdy.agency.ui.adapter.RebateOrderListAdapter;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

public class RebateOrderActivity extends FxActivity {
    @BindView(R.id.mTitleBar)
    TitleBar titleBar;
    @BindView(R.id.inputOrder)
    ClearEditText inputSearchText;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.store_group)
    ListView storeGroup;

    RebateOrderPresenter presenter;

    private List<BeOrderList> stores = new ArrayList<>();
    private RebateOrderListAdapter apOrderList;

    /**
     * orderType is set only from the tab index: tab 0 gives "2" and tab 1 gives "1".
     */
    public String orderType, profitUserId;                //区分类型:1完成，2未完成
    /**
     * isSearch makes the next list reply replace the rows even when mPageNum is above 1, and that
     * reply resets it.
     */
    private boolean isSearch = false;     //true:搜索  false:不是搜索
    private String currentSearchKey;      //当前搜索关键字


    @Override
    protected void initView() {
        setContentView(R.layout.activity_rebate_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // _type is the tab to open on: RebateFriendActivity sends 0 from the unfinished row and 1
        // from the finished row, and getInt returns 0 when the key is absent.
        int orderTabIndex = bundle.getInt("_type");
        profitUserId =  bundle.getString("_ids");

        presenter = new RebateOrderPresenter(this);
        titleBar.initTitleBer(context);


        tab.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onSelect(int position) {
                super.onSelect(position);
                // Every tab switch shows the loading dialog and reloads page 1 with the current
                // search key, which is kept across tabs.
                if (position == 0) {
                    orderType = "2";
                } else if (position == 1) {
                    orderType = "1";
                }

                showFxDialog();
                mPageNum = 1;
                httpData();

            }
        });


        inputSearchText.setHint("搜索好友订单");
        //这里用来监视用户输入的内容
        inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a request from page 1 with the whole text as the key;
                // clearing the box sends an empty key.
                currentSearchKey = s.toString();
                mPageNum = 1;
                if ("".equals(currentSearchKey)) {
                    isSearch = false;
                    mPageNum = 1;
                }
                // Set to true even after the text is cleared, so the next reply to a typed query
                // replaces the list.
                isSearch = true;
                httpData();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //订单list适配器
        apOrderList = new RebateOrderListAdapter(context, stores, this);
        storeGroup.setAdapter(apOrderList);

        // Tab 0 is loaded directly with orderType "2"; any other index relies on selecting that
        // tab and on the listener above to set orderType and load, so _type 1 selects tab 1 and
        // requests orderType "1".
        if (orderTabIndex == 0) {
            mPageNum = 1;
            orderType = "2";
            showFxDialog();
            httpData();
        } else {
            tab.getTabAt(orderTabIndex).select();
        }


    }


    @Override
    public void httpData() {
        super.httpData();
        // currentSearchKey is null until the text first changes, so earlier requests pass null as
        // the key.
        presenter.getCommissionOrderList(profitUserId, orderType, currentSearchKey, mPageNum);
    }


    @Override
    public void httpSucceedList(int flag, List list, int ispage) {
        super.httpSucceedList(flag, list, ispage);
        switch (flag) {
            case 400:
                dismissFxDialog();
                finishRefreshAndLoadMoer(ispage);

                //搜索或第一页时，需要清除之前的历史数据
                if (isSearch || mPageNum == 1) {
                    stores.clear();
                }
                isSearch = false;

                //有数据则加入列表
                if (list != null && list.size() > 0) {
                    stores.addAll(list);
                }
                //通知适配器刷新
                apOrderList.notifyDataSetChanged();
                tvNull.setVisibility(stores.size() > 0 ? View.GONE : View.VISIBLE);
                break;
        }

    }

    @Override
    public void requestError(int flag, String errorMessage) {
        super.requestError(flag, errorMessage);
        switch (flag) {
            case 1:
                // On a failed request with flag 1 this ends the refresh state with argument 1 and
                // leaves the rows as they were.
                finishRefreshAndLoadMoer(1);
                break;
        }
    }
}
