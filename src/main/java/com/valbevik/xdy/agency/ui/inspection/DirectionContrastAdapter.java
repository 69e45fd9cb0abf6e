/*
 * Binds CategoryAssembleBean pairs, one per category, to item_direction_contrast rows so two
 * records can be compared side by side. The left bar shows the left bean's percentage, the right
 * bar shows the right bean's, and one shared label shows the pair's category name.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Context;
import android.widget.ProgressBar;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.CategoryAssembleBean;
import com.valbevik.xdy.agency.bean.CategoryBean;

import java.util.List;

public class DirectionContrastAdapter extends RecyclerAdapter<CategoryAssembleBean> {

    public DirectionContrastAdapter(Context context, List<CategoryAssembleBean> mData) {
        super(context, mData, R.layout.item_direction_contrast);
    }

    @Override
    public void onBindView(RecyclerHolder holder, CategoryAssembleBean basicObject, int position) {
        ProgressBar progress_bar_left = (ProgressBar) holder.getView(R.id.progress_bar_left);
        ProgressBar progress_bar_right = (ProgressBar) holder.getView(R.id.progress_bar_right);
        // Both beans must be non-null. The activity builds each pair from the same index of the
        // two records' category lists.
        CategoryBean leftBean = basicObject.getLeftBean();
        CategoryBean rightBean = basicObject.getRightBean();
        progress_bar_left.setMax(100);
        progress_bar_left.setProgress(leftBean.getCategoryColumnPercentageInt());
        progress_bar_right.setMax(100);
        progress_bar_right.setProgress(rightBean.getCategoryColumnPercentageInt());
        holder.getTextView(R.id.tv_ratio).setText(basicObject.getCategoryName());
    }
}
