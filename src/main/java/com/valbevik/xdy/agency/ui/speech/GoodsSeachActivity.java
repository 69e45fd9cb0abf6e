/*
 * Lets the user search a shop's goods by typing or speaking, and returns the chosen goods to the
 * caller. Each text change or search-key press ends up in searchGoods. It splits the query into a
 * goods name and a quantity, stores them in searchkey and num, and asks the presenter for a page.
 * The presenter answers through getGoodsList, which fills the shared list and passes the quantity
 * to the adapter. Speech results are written into the input field, so they reach the search
 * through the text watcher. Tapping a row returns that goods as the result and closes the screen.
 */
package com.valbevik.xdy.agency.ui.speech;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.presenter.AiGoodsPresenter;
import com.valbevik.xdy.agency.ui.main.bean.BeShopPrice;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.speech.adapter.ApDialogGoods;
import com.valbevik.xdy.agency.ui.speech.view.AiGoodsView;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.SpeechUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.watcher.FxText;

import java.util.ArrayList;
import java.util.List;

public class GoodsSeachActivity extends FxActivity implements AiGoodsView {

    @BindView(R.id.inputOrder)
    ClearEditText inputOrder;
    @BindView(R.id.vSpeechOrder)
    ImageView vSpeechOrder;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_null)
    TextView tv_Null;

    private List<BeGoods> list = new ArrayList<>();
    private ApDialogGoods apAiGoods;
    /**
     * After searchGoods runs this holds only the name part of the query, and every page request
     * sends it.
     */
    private String searchkey = "";
    private String shopId;
    /**
     * Read from the boolean "_object" extra, which is false when absent, and copied to the
     * adapter's isShowFlag.
     */
    private boolean isShowMoney;

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.vSpeechOrder) {
                speechUtil.startSpeech(context);
            }
        }
    };

    /**
     * The quantity parsed from the latest query; 0 means no quantity was found or the search was
     * cleared.
     */
    private float num = 0;

    private FxText watcher = new FxText() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the field is emptied the list is cleared instead of searched, so the empty view
            // shows.
            if (StringUtil.isEmpty(s.toString())) {
                searchGoods(false);
            } else {
                searchkey = s.toString();
                // Each new text starts again from page 1, so getGoodsList replaces the list
                // instead of appending.
                mPageNum = 1;
                searchGoods(true);
            }
        }
    };
    private SpeechUtil speechUtil;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_seach);
        isShake = false;
    }

    private AiGoodsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        shopId = getIntent().getStringExtra("_ids");
        isShowMoney = getIntent().getBooleanExtra("_object", false);
        setTitle("搜索商品");
        presenter = new AiGoodsPresenter(this, this);
        speechUtil = new SpeechUtil(this, new SpeechUtil.OnSpeechStr() {
            @Override
            public void getSpeechText(String s) {
                // split the spoken text into goods name and quantity
                String name = ParseUtil.chinesename(s, false);
                // The name is removed from the spoken text and the remainder is read as the
                // quantity.
                num = ParseUtil.chineseNumber2Int(s.replaceAll(name, ""));
                // Setting the text fires the watcher, which runs the search; the quantity is added
                // only when it is positive.
                inputOrder.setText(num > 0 ? name + ParseUtil.format_one(num + "") : name);
                inputOrder.setSelection(inputOrder.getText().length());
            }
        });
        apAiGoods = new ApDialogGoods(context, list);

        initRefresh();

        vSpeechOrder.setOnClickListener(onClick);
        inputOrder.addTextChangedListener(watcher);

        apAiGoods.isShowFlag = isShowMoney;
        tv_Null.setText("暂无商品");
        listview.setEmptyView(tv_Null);
        listview.setAdapter(apAiGoods);
        // The "_object" key here carries the picked BeGoods back, the same key the caller used for
        // the boolean flag.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("_object", list.get(position));
            setResult(RESULT_OK, intent);
            finishActivity();
        });
        inputOrder.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false leaves other actions to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchkey = inputOrder.getText().toString().trim();
                mPageNum = 1;
                BaseUtil.hideSoftInput(GoodsSeachActivity.this);
                if (StringUtil.isEmpty(searchkey)) {
                    searchGoods(false);
                } else {
                    searchGoods(true);
                }
                return true;
            }
            return false;
        });
    }


    public void searchGoods(boolean isShow) {
        if (isShow) {
            // Unlike the speech callback, this call passes true. searchkey is then cut down to the
            // name alone, after the quantity is read from the rest of the text.
            String name = ParseUtil.chinesename(searchkey, true);
            num = ParseUtil.chineseNumber2Int(searchkey.replaceAll(name, ""));
            searchkey = name;
            httpData();
        } else {
            searchkey = "";
            num = 0;
            // Clearing makes no request; it dismisses the dialog, empties the list and refreshes
            // the adapter.
            dismissFxDialog();
            list.clear();
            apAiGoods.notifyDataSetChanged();
        }
    }

    @Override
    public void httpData() {
        presenter.httpGoods(shopId, UserInfo.getInstance().getUserId(), searchkey, mPageNum);
    }

    @Override
    protected void onDestroy() {
        // The presenter's subscriptions are released before the base teardown runs.
        presenter.onUnsubscribe();
        super.onDestroy();
    }

    @Override
    public void requestError(int flag, String s) {
        super.requestError(flag, s);
        // Only flag 1 ends the refresh or load-more state; any other flag gets only the base
        // handling.
        if (flag == 1) finishRefreshAndLoadMoer(1);
    }

    @Override
    public void getSendMoney(List<BeShopPrice> sendPrice) {

    }

    @Override
    public void getGoodsList(BaseList<BeGoods> lst) {
        finishRefreshAndLoadMoer(lst.isLastPage);
        // Page 1 replaces the list, and later pages append to it.
        if (mPageNum == 1) {
            list.clear();
        }
        // With no list in the reply, nothing is appended and the adapter's num keeps its old
        // value. Otherwise a num of 2 is turned into the string "2.0", because the float is joined
        // to an empty string.
        if (lst.list != null) {
            list.addAll(lst.list);
            // A quantity of zero (none given) clears the adapter's num, so the goods reads as 1.
            apAiGoods.num = num > 0 ? num + "" : null;
        }
        apAiGoods.notifyDataSetChanged();
    }
}
