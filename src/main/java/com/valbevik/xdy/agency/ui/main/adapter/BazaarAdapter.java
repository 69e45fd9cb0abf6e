/*
 * Binds market shop items to item_bazaar_shop rows: shop name, main business, name and phone,
 * collect count, view count and distance text are copied straight from the bean, and the logo is
 * loaded by URL. No click handling is set here.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.bazaar.bean.BeMarketsShop;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class BazaarAdapter extends RecyclerAdapter<BeMarketsShop> {
    public BazaarAdapter(Context mContext, List<BeMarketsShop> mDatas) {
        super(mContext, mDatas, R.layout.item_bazaar_shop);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeMarketsShop bean, int position) {
        ImageView img= holder.getView(R.id.img_pic);
        TextView tv_shopName= holder.getTextView(R.id.tv_shopName);
        TextView tv_theMain= holder.getTextView(R.id.tv_theMain);
        TextView tv_nameAndTel= holder.getTextView(R.id.tv_nameAndTel);
        TextView tv_collectCount= holder.getTextView(R.id.tv_collectCount);
        TextView tv_viewNum= holder.getTextView(R.id.tv_viewNum);
        TextView tv_distanceDesc= holder.getTextView(R.id.tv_distanceDesc);

        tv_shopName.setText(bean.getShopName());
        tv_theMain.setText(bean.getTheMain());
        tv_nameAndTel.setText(bean.getNameAndTel());
        // These setText calls use whatever the bean getters return; nothing is formatted or
        // checked here, so the bean decides how counts and distance read.
        tv_collectCount.setText(bean.getCollectCount());
        tv_viewNum.setText(bean.getViewNum());
        tv_distanceDesc.setText(bean.getDistanceDesc());

        // The logo URL goes to PicassoUtil with ico_default_image as the default drawable.
        PicassoUtil.showNoneImage(context,bean.getLogoUrl(),img,R.drawable.ico_default_image);
    }
}
