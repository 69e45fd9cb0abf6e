/*
 * Shows a paged goods list that switches between a two-column grid and a single-column list, with
 * sort tabs and cart buttons. Both adapters wrap one shared backing list, so each page of results
 * is written once and both adapters are notified, though only the attached one is visible. The
 * sort type and page number flow into httpData, and GoodsListPresenter answers through
 * httpSucceedList. The chosen style is saved under key_GoodsListStyle and restored on the next
 * launch.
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
import com.valbevik.xdy.agency.presenter.goods.ShoppingCartPresenter;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;
import com.valbevik.xdy.agency.ui.goods.presenter.GoodsListPresenter;
import com.valbevik.xdy.agency.ui.main.adapter.ApClientGoods;
import com.valbevik.xdy.agency.ui.main.adapter.ApSalesGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseGoodsListActivity extends FxActivity {
    @BindView(R.id.ll_x)
    LinearLayout ll_x;
    @BindView(R.id.tool_right)
    TextView toolRight;
    @BindView(R.id.vSpeech)
    ImageView vSpeech;
    @BindView(R.id.recycler)
    EmptyRecyclerView recycler;
    public GoodsListPresenter presenter;
    private ShoppingCartPresenter cartPresenter;
    /**
     * Shared by adapter and salesAdapter and changed only in place, so both adapters always see
     * the same items.
     */
    private List<BeGoods> list = new ArrayList<>();
    private ApClientGoods adapter;
    private ApSalesGoods salesAdapter;
    public Bundle bundle;
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    List<TextView> tvList;
    /**
     * Sent as the sort argument of every list request; it starts as "0" and is replaced by the tag
     * of the tapped sort tab.
     */
    public String sortType = "0";
    /**
     * True selects the grid with salesAdapter; false selects the linear list with adapter.
     */
    private boolean listIsShowTable;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getExtras();
        presenter = new GoodsListPresenter(this);
        cartPresenter = new ShoppingCartPresenter(this);
        onBack();
        toolRight.setVisibility(View.VISIBLE);
        vSpeech.setVisibility(View.GONE);
        salesAdapter = new ApSalesGoods(context, list);
        salesAdapter.setOnItemClick(onItemClick);
        adapter = new ApClientGoods(context, list);
        // Handler for the linear list: img_car adds the goods to the cart through addCartGoods,
        // and any other view opens the goods details.
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                BeGoods b = BaseGoodsListActivity.this.list.get(position);
                if (v.getId() == R.id.img_car) {
                    cartPresenter.addCartGoods(b.getShopId(), b.getObjectId(), context);
                } else {
                    ZpJumpUtil.getInstance().startGoodsDetailsPage(context, b.getObjectId(), b.getShopId());
                }
            }
        });
        recycler.setEmptyView(tvNull);
        recycler.setPadding(20, 20, 20, 20);
        initRefresh();

        // Restores the saved style before setListShowTab, which writes the same value straight
        // back.
        listIsShowTable = new SpUtil().getSpBoolean("key_GoodsListStyle");
        setListShowTab();
        ll_x.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the current style first, then swaps the layout manager and adapter together. The
     * toolbar icon shows the style a tap will switch to: the list icon while in grid mode, the
     * grid icon while in list mode.
     */
    public void setListShowTab() {
        new SpUtil().setSpBoolean("key_GoodsListStyle", listIsShowTable);
        if (listIsShowTable) {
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

    /**
     * http 开始数据加载
     * 可以重写这个方法
     * 所有网络请求
     */
    @Override
    public void httpData() {
        super.httpData();
        // Two empty strings fill the first two arguments, followed by the current sort type and
        // the page number.
        presenter.httpGetClientGoodsList("", "", sortType, mPageNum);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Flag 206 shows the returned string as a toast and reloads from page 1, while flag 201
        // reloads from page 1 without a toast.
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
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        // Only flag 205 carries goods pages here.
        if (flag == 205) {
            finishRefreshAndLoadMoer(isLastPage);
            // Page 1 replaces the list and later pages append to it. For example, page 1 with 20
            // items followed by page 2 with 20 items gives 40 rows.
            if (mPageNum == 1) {
                this.list.clear();
            }
            if (list != null && list.size() > 0) {
                this.list.addAll(list);
            }
            // Both adapters are notified because either one may be attached at this moment.
            adapter.notifyDataSetChanged();
            salesAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tool_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_right:
                // Flips the style and reapplies it, which also saves it.
                listIsShowTable = !listIsShowTable;
                setListShowTab();
                break;
        }
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onClickTextList(View v) {
        for (TextView view : tvList) {
            if (v.getId() == view.getId()) {
                // A new sort order restarts paging at page 1, so the new order is not appended to
                // pages loaded earlier.
                mPageNum = 1;
                sortType = (String) view.getTag();
                showFxDialog();
                httpData();
            }
            // Every tab is visited: the tapped one gets the bottom drawable and all others have it
            // cleared, so exactly one tab is marked.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, v.getId() == view.getId() ? R.drawable.draw_app_bottom : 0);
        }
    }

    /**
     * Handler for the grid adapter; position indexes the shared list, so it must match what
     * salesAdapter displays.
     */
    private OnRecyclerOnItemClick onItemClick = new OnRecyclerOnItemClick() {
        @Override
        protected void onItemClick(View v, int position) {
            BeGoods b = BaseGoodsListActivity.this.list.get(position);
            switch (v.getId()) {
                case R.id.im_jia:
                    // Adds one unit unless the sale flag is "0", in which case only a toast is
                    // shown.
                    if (StringUtil.sameStr(b.getSaleFlag(), "0"))
                        ToastUtil.showToast(context, "该商品已下架");
                    else
                        cartPresenter.httpAddInToShoppingCart(b.getObjectId() + "", 1, "");
                    break;
                case R.id.im_jian:
                    // A decrement sends -1 without checking the sale flag.
                    cartPresenter.httpAddInToShoppingCart(b.getObjectId() + "", -1, "");
                    break;
                case R.id.tv_addToCar:
                    // A loading dialog is shown before this cart request, unlike the other cart
                    // paths.
                    showFxDialog();
                    cartPresenter.addCartGoods(b.getShopId(), b.getObjectId(), context);
                    break;
                default:
                    ZpJumpUtil.getInstance().startGoodsDetailsPage(context, b.getObjectId(), b.getShopId());
                    break;
            }
        }
    };
}
