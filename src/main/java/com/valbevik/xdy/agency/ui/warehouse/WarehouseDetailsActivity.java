/*
 * Detail page for one warehouse item. It reads the item id and cart type from the launch bundle,
 * requests the details, and fills a banner carousel, the name, prices, count and a package list.
 * The response comes back through httpSucceed flag 0, which stores it and calls pageSetData to
 * copy it into the views and refresh both adapters in place.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.CombinationGoodsDetailsBean;
import com.valbevik.xdy.agency.bean.CombinationPackageList;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.WarehouseDetailsPresenter;
import com.valbevik.xdy.agency.ui.adapter.WarehouseDetailsAdapter;
import com.valbevik.xdy.agency.ui.main.adapter.RollViewpagerAdapter;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.ui.shop.bean.BeGallery;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:云仓商品详情
 */
public class WarehouseDetailsActivity extends FxActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rollViewpager)
    RollPagerView rollPagerView;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;//商品名
    @BindView(R.id.tv_oldPrice)
    TextView tv_oldPrice;//市场价
    @BindView(R.id.tv_nowPrice)
    TextView tv_nowPrice;//优惠价
    @BindView(R.id.tv_num)
    TextView tv_num;//商品数
    @BindView(R.id.recycler)
    RecyclerView recycler;//套餐列表

    private RollViewpagerAdapter bannerAdapter;
    private WarehouseDetailsAdapter adapter;

    WarehouseDetailsPresenter presenter;
    CombinationGoodsDetailsBean details;
    BeGoods beGoods;

    //轮播图列表
    private List<BeBanner> bannerList = new ArrayList<>();
    //套组列表
    private List<CombinationPackageList> packageList = new ArrayList<>();

    //from外部传入
    String cartType;
    String cloudId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_warehouse_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WarehouseDetailsPresenter(this);
        mTitleBar.initTitleBer(context);
        // Read before initUI, because the package adapter is built with these values.
        cloudId = bundle.getString("_ids");
        cartType = bundle.getString("_type");
        initUI();
        httpData();
    }

    private void initUI() {
        tv_oldPrice.getPaint().setAntiAlias(true);
        // OR-ing keeps the existing paint flags and adds strike-through for the market price.
        tv_oldPrice.getPaint().setFlags(tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        bannerAdapter = new RollViewpagerAdapter(bannerList);
        rollPagerView.setAdapter(bannerAdapter);
        // Page dots are white for the current page and light gray for the others.
        rollPagerView.setHintView(new ColorPointHintView(context, Color.WHITE, Color.LTGRAY));

        adapter = new WarehouseDetailsAdapter(context, packageList,cloudId,cartType,context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.httpGetWarehouseGoodsDetails(cloudId,cartType);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        switch (flag) {
            case 0:
                // The flag-0 result is cast to CombinationGoodsDetailsBean and kept for
                // pageSetData.
                details = (CombinationGoodsDetailsBean) object;
                pageSetData();
                break;
        }
    }

    public void pageSetData() {
        beGoods = details.entity;

        bannerList.clear();
        for (BeGallery b : beGoods.getAlbum()) {
            bannerList.add(new BeBanner(b.getPhotoUrl()));
        }
        // Falls back to the main picture so the carousel is never empty. An album of 3 photos
        // gives 3 banners, and an empty album gives 1.
        if (bannerList.size() == 0)
            bannerList.add(new BeBanner(beGoods.getPicUrl()));

        bannerAdapter.notifyDataSetChanged();

        tv_goodsName.setText(beGoods.getGoodsName());
        tv_oldPrice.setText("¥" + beGoods.getOldShopPrice());
        tv_nowPrice.setText("¥" + beGoods.getShopPrice());
        tv_num.setText(beGoods.getGroupNum());

        packageList.clear();
        //套餐加赠品套餐
        packageList.addAll(details.packageList);
        // Gift packages come after the regular ones, so they show at the end of the list.
        packageList.addAll(details.giftPackageList);
        // Set before the refresh, so rows rebound by notifyDataSetChanged see the new value.
        adapter.setGroupNum(beGoods.getGroupNum());
        adapter.notifyDataSetChanged();
    }
}
