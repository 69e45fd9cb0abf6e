/*
 * Adapter that binds each BeOrderGoods to an item_goods row. Each row shows the name, unit and
 * spec, image, quantity, price and an optional deposit line. The caller sets showMoneyFlag through
 * setShowMoneyFlag, and convert reads it at bind time to decide whether prices and the deposit
 * line appear. A click on the row opens either the combination-goods page or the plain goods page,
 * chosen by goodsFlag.
 */
package com.valbevik.xdy.agency.ui.order.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.contants.ConstantMethad;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderGoods;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * ApOrderGoods 普通订单商品列表
 */
public class ApOrderGoods extends CommonAdapter<BeOrderGoods> {

    /**
     * Starts empty, which is not "0", so deposit lines show until a caller sets "0". Rows already
     * bound keep their state until convert runs for them again.
     */
    private String showMoneyFlag = "";

    public ApOrderGoods(Context context, List<BeOrderGoods> mDatas) {
        super(context, mDatas, R.layout.item_goods);
    }

    public void setShowMoneyFlag(String s) {
        showMoneyFlag = s;
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, final BeOrderGoods item) {

        View root = viewHolder.getView(R.id.rl); // 商品列表
        ImageView goodsImg = viewHolder.getView(R.id.goods_img);
        TextView goodsName = viewHolder.getView(R.id.goods_name);
        TextView goodsUnit = viewHolder.getView(R.id.goods_unit);
        TextView goodsNumber = viewHolder.getView(R.id.goods_number);
        TextView goodsPrice = viewHolder.getView(R.id.goods_price);
        TextView pledgeCash = viewHolder.getView(R.id.tv_ple_cash);

        // Spec is appended only when it is non-empty. For example, unit 箱 and spec 10kg give "单位：箱
        // 规格：10kg".
        if (!StringUtil.isEmpty(item.getSpec())) {
            goodsUnit.setText("单位：" + item.getUnit() + " 规格：" + item.getSpec());
        } else {
            goodsUnit.setText("单位：" + item.getUnit());
        }
        PicassoUtil.showNoneImage(mContext, item.getPhotoUrl(), goodsImg, R.drawable.ico_default_image);
        goodsNumber.setText("×" + item.getNowGoodsNumber());
        // The formatted price text is set first, then ConstantMethad.isShowPrice receives the flag
        // together with the view.
        goodsPrice.setText(mContext.getString(R.string.fx_goods_price, ParseUtil.format("" + item.getNowGoodsPrice())));
        ConstantMethad.isShowPrice(showMoneyFlag, goodsPrice);
        // A parsed deposit above zero adds the pledge icon span to the name. The deposit line is
        // hidden only when the flag is exactly "0".
        if (ParseUtil.parseDouble(item.getDepositAmount()) > 0) {
            goodsName.setText(StringUtil.getImageSpanStr(item.getGoodsName(), R.drawable.ico_flag_pledge, mContext));
            if (!StringUtil.sameStr("0", showMoneyFlag)) {
                pledgeCash.setText(Html.fromHtml(mContext.getString(R.string.fx_pledge_cash, ParseUtil.format(item.getDepositAmount() + ""))));
                pledgeCash.setVisibility(View.VISIBLE);
            } else {
                pledgeCash.setVisibility(View.GONE);
            }
        } else {
            // Clearing the text and hiding the view keeps a row that was bound to an earlier item
            // from showing that item's deposit.
            goodsName.setText(item.getGoodsName());
            pledgeCash.setText("");
            pledgeCash.setVisibility(View.GONE);
        }

        // goodsFlag "2" opens the combination detail page, and any other value opens the plain
        // goods page. Both receive goodsId and shopId.
        root.setOnClickListener(v -> {
            if (StringUtil.sameStr("2", item.getGoodsFlag())) {
                ZpJumpUtil.getInstance().startGoodsCombinationDetailsPage(mContext, item.getGoodsId(), item.getShopId());
            } else {
                ZpJumpUtil.getInstance().startGoodsDetailsPage(mContext, item.getGoodsId(), item.getShopId());
            }
        });
    }
}
