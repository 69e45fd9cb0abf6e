/*
 * Adapter that shows the image URLs of one order's goods in a horizontal list. Each non-null URL
 * loads through PicassoUtil with rounded corners and ico_default_image as the default. A null item
 * gets a fixed drawable instead.
 */
package com.valbevik.xdy.agency.ui.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * OrderListActivity适配器
 */
public class ApHorizontalGoods extends CommonAdapter<String> {

    private String orderId;
    private BeOrderList obj;

    public ApHorizontalGoods(Context context, List<String> mDatas, BeOrderList obj) {
        super(context, mDatas, R.layout.item_goods_horizontal);
        // obj must not be null, because its id is read here.
        this.orderId = obj.getId();
        this.obj=obj;
    }

    @Override
    public int getCount() {
        // Reports at least three rows. A list of one gives 1 + 3 - 1 = 3, while a list of five
        // reports 5.
        return mDatas.size() < 3 ? (mDatas.size() + 3 - mDatas.size()) : mDatas.size();
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, String item) {
        ImageView goodsImg = viewHolder.getView(R.id.goods_img);
        // A null URL skips loading and sets ico_touming on the view directly.
        if (item != null) {
            PicassoUtil.showFilletImage(mContext, item, goodsImg, R.drawable.ico_default_image);
        } else {
            goodsImg.setImageResource(R.drawable.ico_touming);
        }
    }

}
