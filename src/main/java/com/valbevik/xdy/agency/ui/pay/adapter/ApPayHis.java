/*
 * Fills each payment-history row from a BePayHis: the formatted add time, the shop name, the
 * amount formatted into the fx_goods_price string, and a round shop photo loaded by Picasso with a
 * default rounded image. It also picks a pay-type icon from the numeric payType.
 */
package com.valbevik.xdy.agency.ui.pay.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.pay.bean.BePayHis;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApPayHis extends CommonAdapter<BePayHis> {

    public ApPayHis(Context mContext, List<BePayHis> mDatas) {
        // The base adapter inflates item_pay_his_item for each row and calls convert with that
        // row's bean.
        super(mContext, mDatas, R.layout.item_pay_his_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, int postion, BePayHis bean) {
        viewHolder.setText(R.id.pay_time, TimeUtil.timeFormat(bean.getAddTime()));
        viewHolder.setText(R.id.store_name,bean.getShopName());
        // The amount stays a string and goes to ParseUtil.format before it is inserted into the
        // price template.
        viewHolder.setText(R.id.pay_money,mContext.getString(R.string.fx_goods_price, ParseUtil.format(bean.getAmount())));
        ImageView img = viewHolder.getView(R.id.store_icon);
        // ico_default_image_roun stands in for the photo when it is not loaded.
        PicassoUtil.showRoundImage(mContext, bean.getPhotoUrl(),img,R.drawable.ico_default_image_roun);
        ImageView imgType = viewHolder.getView(R.id.pay_img);
        // A null or non-numeric payType counts as unknown. 1, 2 and 0 pick an
        // icon; any other value clears the recycled view's previous image.
        int i = -1;
        try {
            i = Integer.parseInt(bean.getPayType());
        } catch (NumberFormatException e) {
            i = -1;
        }
        if (i==1){
            imgType.setImageResource(R.drawable.ico_zfb);
        }else if (i==2){
            imgType.setImageResource(R.drawable.ico_wx);
        }else if (i==0){
            imgType.setImageResource(R.drawable.ico_yl);
        }else {
            imgType.setImageDrawable(null);
        }
    }
}
