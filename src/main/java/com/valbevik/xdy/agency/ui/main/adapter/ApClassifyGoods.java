/*
 * Binds category entries to cells that show the category name and picture, with ico_default_image
 * passed to PicassoUtil as the fallback image.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.main.bean.classify.BeFirstClassify;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApClassifyGoods extends RecyclerAdapter<BeFirstClassify> {

    public ApClassifyGoods(Context context, List<BeFirstClassify> mData) {
        super(context, mData, R.layout.item_classify_goods);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeFirstClassify bean, int position) {
        // The bound item is kept on the row view under R.id.id_object, so a click handler can read
        // the category straight from the view instead of looking it up by position.
        holder.itemView.setTag(R.id.id_object, bean);
        TextView tvName = holder.getTextView(R.id.tv);
        ImageView imageView = (ImageView) holder.getView(R.id.img_goods);
        tvName.setText(bean.getName());
        PicassoUtil.showNoneImage(context, bean.getPicUrl(), imageView, R.drawable.ico_default_image);
    }
}
