/*
 * Runs a goods search inside one shop and lets the user change cart quantities straight from the
 * results. The shop arrives as a serialized extra in onCreate. Typing, the keyboard search action
 * and a speech result all go through search, which resets to page one and asks
 * StoreSearchPresenter for goods by shop id and key. The presenter answers through
 * refreshGoodsList, which fills searchGoods in place and redraws the adapter. Quantity edits from
 * the adapter come back through goodsEditNum and countEditCallback, and the cart id the presenter
 * returns is written onto the goods held in beGoods.
 */
package com.valbevik.xdy.agency.ui.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.cart.GoodsOperateInterface;
import com.valbevik.xdy.agency.custom.cart.ShopCartView;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.presenter.StoreSearchPresenter;
import com.valbevik.xdy.agency.ui.shop.adapter.ApSearchGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.SpeechUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.view.StoreView;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchActivity extends FxActivity implements GoodsOperateInterface, StoreView {
    @BindView(R.id.inputSearchText)
    ClearEditText inputSearchText;
    @BindView(R.id.vSpeech)
    ImageView vSpeech;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.tool_right)
    TextView toolRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shop passed in under the "_object" extra; its id scopes every goods query, so it must be
     * present when the activity starts.
     */
    private BeShop data;
    @BindView(R.id.search_listview)
    ListView searchListview;
    @BindView(R.id.shopcartView)
    ShopCartView shopcartView;
    private ApSearchGoods apShopping;
    /**
     * Quantity split off the last search text, kept as a string; "1.0" is the reset value, and
     * only values above 1 are copied onto result rows.
     */
    private String num = "1.0";
    /**
     * Goods last handed over through goodsEditNum; httpSucceed writes the returned cart id onto
     * it.
     */
    BeGoods beGoods;
    /**
     * Key sent with every page request; search and afterTextChanged are what set it.
     */
    String currentSearchKey;
    SpeechUtil speechUtil;

    public StoreSearchPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are read right after this call, so they must already be set when
        // it returns.
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new StoreSearchPresenter(this, this);
        searchLayout.setVisibility(View.VISIBLE);
        data = (BeShop) getIntent().getSerializableExtra("_object");
        shopcartView = (ShopCartView) getView(R.id.shopcartView);
        shopcartView.setViewDate();
        shopcartView.setParams(this);

        // Order matters: initSearchListView creates apShopping before initReceiver registers the
        // receiver that calls apShopping.notifyDataSetChanged.
        initSearchListView();
        initSearch();
        initReceiver();
    }

    @Override
    protected void onDestroy() {
        // Stops pending presenter work and removes the receiver registered in initReceiver;
        // unregistering a receiver that was never registered throws, so this stays paired with the
        // registration in onCreate.
        presenter.onUnsubscribe();
        context.unregisterReceiver(shopCartBroadcast);
        super.onDestroy();
    }

    /**
     * 初始化购物车广播
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.tianbao.yg.client.shopcart.refresh");
        context.registerReceiver(shopCartBroadcast, filter);
    }

    /**
     * Redraws both the result list and the cart view whenever the cart refresh action is
     * broadcast, so cart changes made elsewhere show up here.
     */
    private BroadcastReceiver shopCartBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtil.sameStr(intent.getAction(), "cn.tianbao.yg.client.shopcart.refresh")) {//广播刷新页面
                apShopping.notifyDataSetChanged();
                shopcartView.notifyDataSetChanged();
                shopcartView.setViewDate();
            }
        }
    };

    /**
     * Backing list for the result adapter; refreshGoodsList changes this instance in place rather
     * than replacing it, then notifies the adapter.
     */
    private List<BeGoods> searchGoods = new ArrayList<>();

    public void initSearchListView() {
        initRefresh();
        View view = getView(R.id.tv_null);
        searchListview.setEmptyView(view);
        apShopping = new ApSearchGoods(context, searchGoods, shopcartView, this);
        apShopping.setStore(data);
        searchListview.setAdapter(apShopping);
    }

    @Override
    public void httpData() {
        // Fetches page mPageNum for currentSearchKey in the current shop; the results arrive in
        // refreshGoodsList.
        presenter.getGoodsList(data.getId(), mPageNum, currentSearchKey, "", this);
    }

    public void initSearch() {
        inputSearchText.setFocusable(true);
        inputSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(true);
                    return true;
                }
                return false;
            }
        });
        inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change searches at once; an emptied field is handled in
                // afterTextChanged instead.
                if (!StringUtil.isEmpty(s.toString())) {
                    search(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field reloads page one with a single-space key and the quantity
                // reset to "1.0", bypassing search, which would only show the empty-input toast.
                if ("".equals(s.toString())) {
                    currentSearchKey = " ";
                    num = "1.0";
                    mPageNum = 1;
                    presenter.getGoodsList(data.getId(), mPageNum, currentSearchKey, "", ShopSearchActivity.this);
                }
            }
        });
        // The speech button is hidden here, though its click listener is still attached below.
        vSpeech.setVisibility(View.GONE);
        speechUtil = new SpeechUtil(this, new SpeechUtil.OnSpeechStr() {
            @Override
            public void getSpeechText(String str) {
                // Splits the recognized text into a name and a quantity, writes both back into the
                // field, then searches without re-splitting, so the key is the whole field text.
                String name = ParseUtil.chinesename(str, false);
                num = ParseUtil.chineseNumber2Int(str.replaceAll(name, "")) + "";
                inputSearchText.setText(name + num);
                inputSearchText.setSelection(inputSearchText.getText().length());
                search(false);
            }
        });
        vSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speechUtil.startSpeech(context);
            }
        });
    }

    private boolean search(boolean isName) {
        currentSearchKey = inputSearchText.getText().toString();
        // Empty input only shows a toast and sends no request.
        if (StringUtil.isEmpty(currentSearchKey)) {
            ToastUtil.showToast(this, getString(R.string.fx_toast_serach));
            return true;
        }
        // With isName, the text is split into a name, which becomes the key, and a quantity kept
        // in num for refreshGoodsList.
        if (isName) {
            //从输入内容中拆分出商品名称和数量
            String temp = currentSearchKey;
            String name = ParseUtil.chinesename(temp, true);
            num = ParseUtil.chineseNumber2Int(temp.replaceAll(name, "")) + "";
            currentSearchKey = name;
        }

        // A new search always starts from page one so that refreshGoodsList clears the old
        // results.
        mPageNum = 1;
        httpData();
        return false;
    }


    @Override
    public void goodsEditNum(BeGoods goods) {
        // Remembers the goods and flags it as being edited before its count is sent.
        beGoods = goods;
        goods.setEdit(true);
    }

    @Override
    public void httpSucceed(int posttag, Object object) {
        super.httpSucceed(posttag, object);
        switch (posttag) {
            case StoreSearchPresenter.FLAG:
                // For the add-to-cart flag the result is the cart id; it is dropped when no goods
                // has been handed over through goodsEditNum.
                String cartId = (String) object;
                if (beGoods == null) {
                    return;
                }
                beGoods.setCartId(cartId, false);
                break;
        }
    }

    @Override
    public void countEditCallback(String companyId, String goodsId, String cartId, String num) {
        // The presenter takes num before cartId, the reverse of this callback's order.
        presenter.addCartGoods(companyId, goodsId, num, cartId);
    }

    @Override
    public void clearAllGoods() {
        presenter.clearCart(this);
    }

    @Override
    public void refreshGoodsList(List<BeGoods> list, int contentSize) {
        finishRefreshAndLoadMoer(contentSize);
        // Page one replaces the results; later pages append to them.
        if (mPageNum == 1) {
            searchGoods.clear();
        }
        if (null != list && list.size() > 0) {
            searchGoods.addAll(list);
            // A quantity above 1 taken from the search text is preset on every newly loaded row;
            // for example num "3" gives each row the edit number "3", while "1.0" leaves the rows
            // unchanged.
            if (ParseUtil.parseDouble(num) > 1) {
                for (BeGoods bean : list) {
                    bean.setEditTempNum(num);
                }
            }
        }
        apShopping.notifyDataSetChanged();
    }
}
