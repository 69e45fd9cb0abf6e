/*
 * Lists top-level categories with a name and icon, giving the selected row a highlight background.
 * The selected index starts at 0 by field default and is changed through setSelIndex, which
 * redraws every row.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.MatterClassifyBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 一级素材
 */
public class MatterStairClassifyAdapter extends RecyclerAdapter<MatterClassifyBean> {
    /**
     * Row drawn with the highlight; 0 until set.
     */
    int selIndex;

    /**
     * Rebinding all rows clears the highlight from the row that had it.
     */
    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
        notifyDataSetChanged();
    }

    public MatterStairClassifyAdapter(Context context, List<MatterClassifyBean> mData) {
        super(context, mData, R.layout.item_mstter_stair_classify);
    }

    @Override
    public void onBindView(RecyclerHolder holder, MatterClassifyBean matterClassifyBean, int position) {
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
        TextView text = holder.getTextView(R.id.text);
        ImageView img = holder.getImageView(R.id.img);

        // Both branches set a background because recycled rows keep the one from their last bind.
        if (selIndex == position) {
            ll.setBackground(context.getResources().getDrawable(R.drawable.bg_city_sel_on));
        } else {
            ll.setBackgroundColor(context.getResources().getColor(R.color.col_0000));
        }
        text.setText(matterClassifyBean.categoryName);
        // The default image shows while the icon loads or if it cannot be loaded.
        PicassoUtil.showNoneImage(context, matterClassifyBean.iconUrl, img, R.drawable.ico_default_image);
    }
}
