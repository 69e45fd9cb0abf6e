/*
 * Shows a paged list of the user's orders, filtered by a status code passed in the launch intent,
 * and lets the user narrow the list with a search key. Every request goes through httpData, which
 * passes the status, the current search key and the inherited page number to the presenter. The
 * presenter answers through getOrderList or requestError. getOrderList decides whether the
 * incoming page replaces or extends the shared stores list that the adapter renders. Data is
 * fetched on every resume and on every change of the search text, and the presenter is
 * unsubscribed when the activity is destroyed.
 */
package com.valbevik.xdy.agency.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.presenter.OrderListPresenter;
import com.valbevik.xdy.agency.ui.order.adapter.ApOrderList;
import com.valbevik.xdy.agency.ui.order.bean.BaseOrder;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.util.SpeechUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.view.OrderListView;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends FxActivity implements OrderListView {

    @BindView(R.id.store_group)
    ListView storeGroup;

    @BindView(R.id.inputOrder)
    ClearEditText inputSearchText;
    @BindView(R.id.vSpeechOrder)
    ImageView vSpeech;
    @BindView(R.id.serach_edit)
    RelativeLayout serachEdit;

    /**
     * The activity owns this list and hands it to ApOrderList by reference, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<BeOrderList> stores;

    public OrderListPresenter presenter;
    private String statusId;
    private ApOrderList apOrderList;
    private String currentSearchKey;
    private boolean isSearch = false;

    private SpeechUtil speechUtil;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context);
        stores = new ArrayList<>();
        presenter = new OrderListPresenter(this, this);
        // A missing extra becomes an empty string because a switch on a null String throws
        // NullPointerException; the empty case then picks the generic order title.
        statusId = getIntent().getStringExtra("_ids");
        if (StringUtil.isEmpty(statusId)) {
            statusId = "";
        }
        // The match is on the whole extra, so "0,1,9" and "1" pick different titles. Any unlisted
        // value falls to default and keeps the title set by initTitleBer above.
        switch (statusId) {
            case "0,1,9":
                setTitle("待发货订单");
                break;
            case "1":
                setTitle("待配货订单");
                break;
            case "2":
                setTitle("待收货订单");
                break;
            case "3,5":
                setTitle("已完成订单");
                break;
            case "4":
                setTitle("已取消订单");
                break;
            case "6":
                setTitle("待支付订单");
                break;
            case "3":
                setTitle("待评价");
                break;
            case "":
                setTitle(R.string.fx_tit_mine_order);
                break;
            default:
        }

        initRefresh();

        serachEdit.setVisibility(View.VISIBLE);
        inputSearchText.setHint("搜索我的订单");
        inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change sends a new request with the current text as the search key,
                // from the first page.
                currentSearchKey = s.toString();
                isSearch = !"".equals(currentSearchKey);
                mPageNum = 1;
                httpData();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        vSpeech.setVisibility(View.GONE);
        speechUtil = new SpeechUtil(this, new SpeechUtil.OnSpeechStr() {
            @Override
            public void getSpeechText(String str) {
                // Writing the recognized speech into the field fires the text watcher above, so a
                // spoken query triggers a search the same way typing does.
                inputSearchText.setText(str);
                inputSearchText.setSelection(inputSearchText.getText().length());
            }
        });

        vSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speechUtil.startSpeech(context);
            }
        });

        TextView tv_null = (TextView) getView(R.id.tv_null);
        tv_null.setText(R.string.fx_null_order);
        storeGroup.setEmptyView(tv_null);
        apOrderList = new ApOrderList(context, stores, this);
        storeGroup.setAdapter(apOrderList);
    }

    @Override
    public void setTitle(String title) {
        mTitleBar.initTitleBer(context, title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on first display and on every return to the screen, so the list reloads from
        // the first page after actions taken in other screens.
        showFxDialog();
        mPageNum = 1;
        httpData();
    }

    @Override
    public void httpData() {
        presenter.getClientOrderList(statusId, currentSearchKey, mPageNum);
    }

    @Override
    public void getOrderList(List<BeOrderList> stores, int isLastPage) {
        finishRefreshAndLoadMoer(isLastPage);
        // A first page replaces the list, and later pages are appended. For example, mPageNum 2
        // appends, while mPageNum 1 clears first.
        if (mPageNum == 1) {
            OrderListActivity.this.stores.clear();
        }
        // A null or empty page leaves the list as cleared above, and the empty view bound in
        // onCreate then shows.
        if (stores != null && stores.size() > 0) {
            OrderListActivity.this.stores.addAll(stores);
        }
        apOrderList.notifyDataSetChanged();
    }

    @Override
    public void requestError(int flag, String errCode) {
        super.requestError(flag, errCode);
        // Flag 1 stops the refresh and load-more indicators as if the last page had been reached.
        if (flag == 1) {
            finishRefreshAndLoadMoer(1);
        }
    }

    @Override
    public void updateOrderStatus(BaseOrder item) {
        // The item has already been changed in place, so only a redraw is needed.
        apOrderList.notifyDataSetChanged();
    }

    @Override
    public void deteleOrder(BaseOrder item) {
        // A deletion reloads the list from the first page instead of removing the item locally.
        mPageNum = 1;
        httpData();
    }

    @Override
    protected void onDestroy() {
        // Pending presenter work is released before the base class tears the activity down.
        presenter.onUnsubscribe();
        super.onDestroy();
    }

}
