/*
 * Binds each CategoryBean to an item_direction row as a horizontal bar filled from the bean's
 * integer percentage, with the category name as its label.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Context;
import android.widget.ProgressBar;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.CategoryBean;

import java.util.List;

public class DirectionAdapter extends RecyclerAdapter<CategoryBean> {

    public DirectionAdapter(Context context, List<CategoryBean> mData) {
        super(context, mData, R.layout.item_direction);
    }

    @Override
    public void onBindView(RecyclerHolder holder, CategoryBean basicObject, int position) {
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);
        // With a maximum of 100, the percentage value is used directly as a percent, so a value of
        // 45 fills 45% of the bar.
        progressBar.setMax(100);
        progressBar.setProgress(basicObject.getCategoryColumnPercentageInt());
        holder.getTextView(R.id.tv_ratio).setText(basicObject.getCategoryName());
    }
}
