/*
 * Shows a paged goods list that can be narrowed by a category id or a search keyword, sorted by
 * one of four tabs, and drawn either as a two-column grid or as a one-column list. onCreate reads
 * the intent extras, builds two adapters over one shared list, restores the saved layout choice
 * and, for page types 1 to 3, makes the first request. httpData sends the category, the current
 * search text, the sort key and mPageNum to the presenter. httpSucceedList fills the shared list
 * and notifies both adapters. Taps on the search box open the keyword search page instead of
 * searching here.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.presenter.goods.ShoppingCartPresenter;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;
import com.valbevik.xdy.agency.ui.goods.presenter.GoodsListPresenter;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.adapter.ApClientGoods;
import com.valbevik.xdy.agency.ui.main.adapter.ApSalesGoods;
import com.valbevik.xdy.agency.ui.seek.SeekKeywordActivity;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsListActivity extends FxActivity {
    @BindView(R.id.ll_x)
    LinearLayout ll_x;
    @BindView(R.id.tool_right)
    TextView toolRight;
    @BindView(R.id.vSpeech)
    ImageView vSpeech;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.inputSearchText)
    ClearEditText inputSearchText;
    @BindView(R.id.recycler)
    EmptyRecyclerView recycler;
    /**
     * Read from the "_type" extra: 0 sets up the page without a first request, 1 and 2 show ll_x
     * and load, and 3 also puts the "_name" keyword into the search box before loading.
     */
    private int pageType;//页面类型
    private String catId;
    private String keyName;
    /**
     * Both adapters are built on this same list instance, and httpSucceedList notifies both after
     * changing it, so either layout shows current data after a switch.
     */
    private List<BeGoods> list = new ArrayList<>();
    private GoodsListPresenter presenter;
    private ShoppingCartPresenter cartPresenter;//购物车
    private ApSalesGoods salesAdapter;
    private ApClientGoods adapter;//客户端商品适配器
    /**
     * Sort key sent with every request; onClickTextList replaces it with the tag of the tapped
     * sort tab and reloads from page 1.
     */
    private String sortType = "0";//默认排序
    /**
     * 商品列表展现样式 true--表格  false--列表
     */
    private boolean listIsShowTable;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GoodsListPresenter(this);
        cartPresenter = new ShoppingCartPresenter(this);
        onBack();
        searchLayout.setVisibility(View.VISIBLE);
        toolRight.setVisibility(View.VISIBLE);
        vSpeech.setVisibility(View.GONE);
        inputSearchText.setHint("请输入商品名称");
        // Both an edit tap and the no-text callback lead to the keyword search page, so the box
        // here is not used for typing a query.
        inputSearchText.setEditOnClick(view -> gotoSeekKeyPage());
        inputSearchText.setNoTextListener(() -> gotoSeekKeyPage());
        pageType = getIntent().getIntExtra("_type", 0);
        catId = getIntent().getStringExtra("_ids");
        keyName = getIntent().getStringExtra("_name");
        salesAdapter = new ApSalesGoods(context, list);
        salesAdapter.setOnItemClick(onItemClick);
        adapter = new ApClientGoods(context, list);
        // List-mode clicks: the cart icon needs a logged-in user, else the login page opens; it
        // bumps the item's cart-add count and redraws that row before the server call, and any
        // other view in the row opens the goods detail page.
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                BeGoods goods = list.get(position);
                if (view.getId() == R.id.img_car) {
                    if (StringUtil.isEmpty(UserInfo.getInstance().getUserId())) {
                        goToPage(LoginActivity.class);
                        return;
                    }
                    goods.setGoodsCartAddNum();
                    adapter.notifyItemChanged(position);
                    cartPresenter.addCartGoods(goods.getShopId(), goods.getObjectId(), context);
                } else {
                    ZpJumpUtil.getInstance().startGoodsDetailsPage(context, goods.getObjectId(), goods.getShopId());
                }
            }
        });
        // Hands the inherited tvNull view to the recycler as its empty view.
        recycler.setEmptyView(tvNull);
        recycler.setPadding(20, 20, 20, 20);
        initRefresh();
        // Restores the last grid/list choice; setListShowTab writes the same value back, and it
        // must run before the first data arrives so an adapter is attached.
        listIsShowTable = new SpUtil().getSpBoolean("key_GoodsListStyle");
        setListShowTab();
        // Cases 1, 2 and 3 differ only in that 3 fills the search box first; the box text then
        // becomes the keyword in httpData.
        switch (pageType) {
            case 0:
                break;
            case 1:
                ll_x.setVisibility(View.VISIBLE);
                showFxDialog();
                httpData();
                break;
            case 2:
                ll_x.setVisibility(View.VISIBLE);
                showFxDialog();
                httpData();
                break;
            case 3:// 3-搜索查询商品
                inputSearchText.setText(keyName);
                ll_x.setVisibility(View.VISIBLE);
                showFxDialog();
                httpData();
                break;
        }
    }

    /**
     * 切换列表展示
     */
    public void setListShowTab() {
        // Saves the choice before applying it, so the next open of this page restores the same
        // layout.
        new SpUtil().setSpBoolean("key_GoodsListStyle", listIsShowTable);
        if (listIsShowTable) {
            // Grid mode uses salesAdapter in two columns and list mode uses adapter in one; each
            // branch swaps both layout manager and adapter, and the toolbar icon shows the mode a
            // tap would switch to.
            recycler.setLayoutManager(new GridLayoutManager(context, 2));
            recycler.setAdapter(salesAdapter);
            toolRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_list, 0, 0, 0);
            salesAdapter.notifyDataSetChanged();
        } else {
            recycler.setLayoutManager(new LinearLayoutManager(context));
            toolRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_grid, 0, 0, 0);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpData() {
        super.httpData();
        // The keyword is read from the box on every call, so a preset or changed search text
        // filters each page.
        presenter.httpGetClientGoodsList(catId, CheckUtil.getTextString(inputSearchText), sortType, mPageNum);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // 206 comes with a message to show and reloads from page 1; 201 also reloads from page 1.
        if (flag == 206) {
            showToast((String) object);
            mPageNum = 1;
            httpData();
        } else if (flag == 201) {
            mPageNum = 1;
            httpData();
        }
    }

    @Override
    public void httpSucceedList(int flag, List object, int isLastPage) {
        super.httpSucceedList(flag, object, isLastPage);
        // Only flag 205 fills the list: page 1 replaces it and later pages append. For example,
        // ten items on page 1 then ten on page 2 give twenty rows. A null or empty page adds
        // nothing but still ends the refresh.
        if (flag == 205) {
            finishRefreshAndLoadMoer(isLastPage);
            if (mPageNum == 1) {
                list.clear();
            }
            if (object != null && object.size() > 0) {
                list.addAll(object);
            }
            adapter.notifyDataSetChanged();
            salesAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.search_layout, R.id.tool_right, R.id.vSpeech})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_layout:// 跳转搜索
                gotoSeekKeyPage();
                break;
            case R.id.tool_right:// 切换展示
                // Flips the mode and reapplies it, which also persists the new choice.
                listIsShowTable = !listIsShowTable;
                setListShowTab();
                break;
        }
    }

    /**
     * 跳转至搜索
     */
    public void gotoSeekKeyPage() {
        ZpJumpUtil.getInstance().startBaseActivity(context, SeekKeywordActivity.class);
    }

    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    List<TextView> tvList;

    /**
     * Loops over all four tabs: the tapped one sets sortType from its tag (which must be a
     * String), resets to page 1 and reloads, and every tab gets its bottom drawable set so only
     * the tapped tab shows the underline.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onClickTextList(View view) {
        for (TextView textView : tvList) {
            if (view.getId() == textView.getId()) {
                mPageNum = 1;
                sortType = (String) textView.getTag();
                showFxDialog();
                httpData();
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, view.getId() == textView.getId() ? R.drawable.draw_app_bottom : 0);
        }
    }

    /* 列表点击事件 */
    private OnRecyclerOnItemClick onItemClick = new OnRecyclerOnItemClick() {
        @Override
        protected void onItemClick(View v, int position) {
            BeGoods goods = list.get(position);
            switch (v.getId()) {
                case R.id.im_jian:// 减
                    // Minus sends a change of -1 for the item's id; plus sends +1 but first
                    // refuses items whose saleFlag is "0" with a toast.
                    cartPresenter.httpAddInToShoppingCart("" + goods.getObjectId(), -1, "");
                    break;
                case R.id.im_jia:// 加
                    if (StringUtil.sameStr(goods.getSaleFlag(), "0")) {
                        ToastUtil.showToast(context, "该商品已下架");
                        return;
                    }
                    cartPresenter.httpAddInToShoppingCart("" + goods.getObjectId(), 1, "");
                    break;
                case R.id.tv_addToCar:// 加入购物车
                    // Add-to-cart needs a logged-in user; it then shows the loading dialog and,
                    // like list mode, bumps the local count and redraws the cell before the server
                    // call.
                    if (StringUtil.isEmpty(UserInfo.getInstance().getUserId())) {
                        goToPage(LoginActivity.class);
                        return;
                    }
                    showFxDialog();
                    goods.setGoodsCartAddNum();
                    salesAdapter.notifyItemChanged(position);
                    cartPresenter.addCartGoods(goods.getShopId(), goods.getObjectId(), context);
                    break;
                default:
                    // Any other view in the cell opens the goods detail page.
                    ZpJumpUtil.getInstance().startGoodsDetailsPage(context, goods.getObjectId(), goods.getShopId());
                    break;
            }
        }
    };
}
