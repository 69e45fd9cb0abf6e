/*
 * Shows one combination goods item, loaded by GoodsCombinationDetailsPresenter from the "_ids" and
 * "_shopId" bundle values. The flag 1 result fills the banner, name, count, prices and a list of
 * package items followed by gift items. The set count lives in beGoods and changes by typing,
 * minus or plus; each change is also pushed to the adapter with setGroupNum. Confirm sends
 * addCartGoods, and its flag 206 reply shows the message and closes the screen. beGoods is set
 * only by pageSetData, so the count handlers ignore input until the details have loaded.
 */
package com.valbevik.xdy.agency.ui.combination;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.CombinationGoodsDetailsBean;
import com.valbevik.xdy.agency.bean.CombinationPackageList;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.custom.textview.TextChangedInterface;
import com.valbevik.xdy.agency.presenter.GoodsCombinationDetailsPresenter;
import com.valbevik.xdy.agency.ui.main.adapter.RollViewpagerAdapter;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.ui.shop.bean.BeGallery;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCombinationDetailsActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rollViewpager)
    RollPagerView rollPagerView;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_num)
    ClickTextView tv_num;
    @BindView(R.id.tv_oldPrice)
    TextView tv_oldPrice;
    @BindView(R.id.tv_nowPrice)
    TextView tv_nowPrice;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private String goodsId;
    private String shopId;
    private GoodsCombinationDetailsAdapter adapter;
    private RollViewpagerAdapter bannerAdapter;
    private GoodsCombinationDetailsPresenter presenter;
    /**
     * Filled by the flag 1 result; pageSetData reads entity, packageList and giftPackageList from
     * it.
     */
    CombinationGoodsDetailsBean details;
    /**
     * Holds the current set count; all three count handlers read and write it.
     */
    BeGoods beGoods;

    /**
     * Shared with bannerAdapter and refilled in place by pageSetData.
     */
    private List<BeBanner> bannerList = new ArrayList<>();
    /**
     * Shared with the recycler adapter; holds the package items first, then the gift items.
     */
    private List<CombinationPackageList> packageList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_combination_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context);
        goodsId = bundle.getString("_ids");
        shopId = bundle.getString("_shopId");
        presenter = new GoodsCombinationDetailsPresenter(this);
        // The adapters are created before the request goes out, so they already exist when
        // pageSetData runs.
        initUI();
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.goodsCombinationDetails(goodsId, shopId);
    }

    private void initUI() {
        tv_oldPrice.getPaint().setAntiAlias(true);
        // The old price is drawn crossed out.
        tv_oldPrice.getPaint().setFlags(tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tv_num.setTextChangedInterface(onTextChang);
        bannerAdapter = new RollViewpagerAdapter(bannerList);
        rollPagerView.setAdapter(bannerAdapter);
        rollPagerView.setHintView(new ColorPointHintView(context, Color.WHITE, Color.LTGRAY));

        adapter = new GoodsCombinationDetailsAdapter(context, packageList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    /**
     * 数量变化监听
     */
    private TextChangedInterface onTextChang = new TextChangedInterface() {
        @Override
        public void change(Object tag, final String text) {
            if (beGoods == null) {
                return;
            }
            // Empty input only shows a toast, so beGoods keeps its previous count.
            if (StringUtil.isEmpty(text)) {
                ToastUtil.showToast(context, "商品数量不能为空");
                return;
            }
            int groupNum = ParseUtil.parseInt(text);
            beGoods.setGroupNum(groupNum);
            tv_num.setText(text);
            // The new count is passed on to the rows, as the minus and plus buttons also do.
            adapter.setGroupNum(groupNum);
        }
    };

    @OnClick({R.id.tv_sure, R.id.tv_jian, R.id.tv_jia})
    public void onClick(View v) {
        if (beGoods == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_sure: {
                // Reads the text currently in tv_num, which the count handlers keep in step with
                // beGoods.
                String textString = CheckUtil.getTextString(tv_num);
                if (StringUtil.isEmpty(textString)) {
                    showToast("商品未添加购物车");
                    return;
                }

                // A count of 0 is refused: "0" shows a toast, while "2" goes on to addCartGoods.
                if (ParseUtil.parseInt(textString) == 0) {
                    showToast("请选择套组数量");
                    return;
                }
                // The count goes to addCartGoods as text; the reply arrives as flag 206.
                presenter.addCartGoods(shopId, beGoods.getCartId(), goodsId, textString, context);
            }
            break;
            case R.id.tv_jian: {
                // The count stops at 0: going from 1 to 0 is allowed, but pressing again at 0
                // shows a toast.
                if (beGoods.getGroupNumInt() == 0) {
                    showToast("数量不能小于0");
                    return;
                }
                beGoods.setGroupNum(beGoods.getGroupNumInt() - 1);
                tv_num.setText(beGoods.getGroupNum());
                adapter.setGroupNum(beGoods.getGroupNumInt());
            }
            break;
            case R.id.tv_jia: {
                // The plus button has no upper limit here.
                beGoods.setGroupNum(beGoods.getGroupNumInt() + 1);
                tv_num.setText(beGoods.getGroupNum());
                adapter.setGroupNum(beGoods.getGroupNumInt());
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);

        // 1: 套组详情, 206: 加入购物车
        if (flag == 1) {
            details = (CombinationGoodsDetailsBean) object;
            pageSetData();

        } else if (flag == 206) {
            // For flag 206 the result object is treated as the message text.
            showToast((String) object);
            finishActivity();
        }
    }

    public void pageSetData() {
        beGoods = details.entity;
        bannerList.clear();
        // Each album photo becomes one banner page; the album list is assumed to be non-null.
        for (BeGallery beGallery : beGoods.getAlbum()) {
            bannerList.add(new BeBanner(beGallery.getPhotoUrl()));
        }

        // If there are no album photos, the main goods picture becomes the only banner page.
        if (bannerList.size() == 0) {
            bannerList.add(new BeBanner(beGoods.getPicUrl()));
        }
        bannerAdapter.notifyDataSetChanged();

        tv_goodsName.setText(beGoods.getGoodsName());
        tv_num.setText(beGoods.getGroupNum());
        tv_oldPrice.setText("¥" + beGoods.getOldShopPrice());
        tv_nowPrice.setText("¥" + beGoods.getShopPrice());

        packageList.clear();
        // Package items come first and gift items after them, and the recycler shows them in that
        // order.
        packageList.addAll(details.packageList);
        packageList.addAll(details.giftPackageList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
