/*
 * RecyclerView adapter that fills item_goods_combination rows with a combination item's picture,
 * name, spec and shop price.
 */
package com.valbevik.xdy.agency.ui.combination;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.CombinationGoodsBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class GoodsCombinationAdapter extends RecyclerAdapter<CombinationGoodsBean> {

    public GoodsCombinationAdapter(Context context, List<CombinationGoodsBean> mData) {
        // Rows are inflated from item_goods_combination, and mData supplies one row per item.
        super(context, mData, R.layout.item_goods_combination);
    }

    @Override
    public void onBindView(RecyclerHolder holder, CombinationGoodsBean beGoods, int position) {

        ImageView img_pic = holder.getImageView(R.id.img_pic);
        TextView tv_goodsName = holder.getTextView(R.id.tv_goodsName);
        TextView tv_spec = holder.getTextView(R.id.tv_spec);
        TextView tv_price = holder.getTextView(R.id.tv_price);

        // ico_default_image is shown while the picture loads, or in its place if it fails.
        PicassoUtil.showNoneImage(context, beGoods.getPicUrl(), img_pic, R.drawable.ico_default_image);
        tv_goodsName.setText(beGoods.getGoodsName());
        tv_spec.setText(beGoods.getSpec());
        // The price is shown as the getter returns it, with no currency sign added here.
        tv_price.setText(beGoods.getShopPrice());

    }
}
