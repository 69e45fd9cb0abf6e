/*
 * Shows each returned good of a return order: its photo, name, ordered and returned quantities,
 * reason and amount. Up to three refund photos follow, and setImageAndVisibility hides any slot
 * whose URL is empty. Every view is set on each bind, so recycled rows keep nothing from the item
 * bound before.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.ReturnOrderBean;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class OrderSalesReturnDetailsAdapter extends RecyclerAdapter<ReturnOrderBean.ReturnGoodsBean> {

    public OrderSalesReturnDetailsAdapter(Context mContext, List<ReturnOrderBean.ReturnGoodsBean> mData) {
        super(mContext, mData, R.layout.item_order_sales_return_details);
    }

    @Override
    public void onBindView(RecyclerHolder viewHolder, ReturnOrderBean.ReturnGoodsBean bean, int position) {
        ImageView imgPic = viewHolder.getImageView(R.id.img_pic);
        TextView goodsName = viewHolder.getTextView(R.id.tv_goodsName);
        TextView oldGoodsNum = viewHolder.getTextView(R.id.tv_oldGoodsNum);
        TextView refundNum = viewHolder.getTextView(R.id.tv_refundNum);
        TextView refundReason = viewHolder.getTextView(R.id.tv_refundReason);
        // The nowGoodsAmont field is shown as it is, with no currency formatting.
        TextView nowGoodsAmont = viewHolder.getTextView(R.id.tv_nowGoodsAmount);
        ImageView img0 = viewHolder.getImageView(R.id.img0);
        ImageView img1 = viewHolder.getImageView(R.id.img1);
        ImageView img2 = viewHolder.getImageView(R.id.img2);

        PicassoUtil.showNoneImage(context, bean.getPhotoUrl(), imgPic, R.drawable.ico_default_image);
        goodsName.setText(bean.goodsName);
        // The labels mean "ordered" and "returned"; ordering 10 and returning 2 gives "订货  x10"
        // and "退货  x2".
        oldGoodsNum.setText("订货  x" + bean.oldGoodsNum);
        refundNum.setText("退货  x" + bean.refundNum);
        refundReason.setText(bean.refundReason);
        nowGoodsAmont.setText(bean.nowGoodsAmont);

        // Each of the three photo slots is filled or hidden on its own, so a good with only
        // refundImg1 shows just the middle slot.
        setImageAndVisibility(img0, bean.refundImg);
        setImageAndVisibility(img1, bean.refundImg1);
        setImageAndVisibility(img2, bean.refundImg2);
    }

    /**
     * Both branches set the visibility, so a slot hidden for one item becomes visible again when
     * the row is rebound to an item that has that photo; empty is judged by StringUtil.isEmpty.
     */
    public void setImageAndVisibility(ImageView imageView, String url) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            PicassoUtil.showNoneImage(context, url, imageView, R.drawable.ico_default_image);
        }
    }

}
