/*
 * Binds each new-goods item to the item_new_goods row layout, where the only content shown is the
 * goods photo.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApHomeNewGoods extends RecyclerAdapter<BeGoods> {

    public ApHomeNewGoods(Context mContext, List<BeGoods> mDatas) {
        super(mContext, mDatas, R.layout.item_new_goods);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeGoods bean, int position) {
        ImageView img = holder.getView(R.id.img);
        // The photo URL goes to PicassoUtil together with ico_default_image, which serves as the
        // default drawable for this image view.
        PicassoUtil.showNoneImage(context,bean.getPhotoUrl(),img, R.drawable.ico_default_image);
    }
}
