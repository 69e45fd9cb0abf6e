/*
 * Renders recommended goods rows from item_inspection_goods: the picture through PicassoUtil with
 * a default image, the goods name, and the usage method as the hint line. Click handling comes
 * from the RecyclerAdapter base; InspectionDetailsActivity maps the clicked position back to its
 * goods list.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.InspectionGoodsBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class InspectionGoodsAdapter extends RecyclerAdapter<InspectionGoodsBean> {


    public InspectionGoodsAdapter(Context context, List<InspectionGoodsBean> mData) {
        super(context, mData, R.layout.item_inspection_goods);
    }

    @Override
    public void onBindView(RecyclerHolder holder, InspectionGoodsBean data, int position) {
        // The row's img_pic holds the goods picture and its tv_hint holds the usage method text.
        ImageView img_goods = holder.getImageView(R.id.img_pic);
        TextView tv_goods_name = holder.getTextView(R.id.tv_goods_name);
        TextView tv_goods_hint = holder.getTextView(R.id.tv_hint);

        PicassoUtil.showNoneImage(context, data.getPicUrl(), img_goods, R.drawable.ico_default_image);
        tv_goods_name.setText(data.getGoodsName());
        tv_goods_hint.setText(data.getUseMethodStr());

    }
}
