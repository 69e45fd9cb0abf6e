/*
 * Fills each row of the recommended-goods list with a picture, a name and a price. The add-to-cart
 * icon carries its row position as a tag and shares the adapter's item click listener, so the
 * listener can tell which item was tapped.
 */
package com.valbevik.xdy.agency.ui.goods.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApRecommendGoods extends RecyclerAdapter<BeGoods> {

    public ApRecommendGoods(Context context, List<BeGoods> mData) {
        super(context, mData, R.layout.item_reco_goods);

    }

    @Override
    public void onBindView(RecyclerHolder holder, BeGoods item, int position) {
        ImageView img_pic = holder.getImageView(R.id.img_pic);
        TextView goodsName = holder.getTextView(R.id.goodsName);
        TextView tv_goods_price = holder.getTextView(R.id.tv_goods_price);
        ImageView tv_addToCar = holder.getView(R.id.tv_addToCar);
        // Rows are recycled, so the tag is rewritten on every bind; otherwise a reused row would
        // report the position of the item it showed before.
        tv_addToCar.setTag(R.id.recycler_item_tag, position);
        tv_addToCar.setOnClickListener(onItemClick);

        goodsName.setText(item.getGoodsName());

        // The price and the unit are placed into a string resource, and the result is parsed as
        // HTML, so any markup in that resource is shown as styled text.
        tv_goods_price.setText(Html.fromHtml(context.getString(R.string.fx_goodsNameAddUnit,
                item.getShopPrice(), item.getUnit())));

        PicassoUtil.showNoneImage(context, item.getPhotoUrl(), img_pic, R.drawable.ico_default_image);
    }
}
