/*
 * Shows category names as checkable text, with only the row at selIndex checked; setSelIndex
 * rebinds every row so the previously checked one clears.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.CheckedTextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.MatterClassifyBean;

import java.util.List;

public class MatterClassifyAdapter extends RecyclerAdapter<MatterClassifyBean> {
    /**
     * Starts at 0, so the first category is checked until another index is set.
     */
    public int selIndex = 0;

    /**
     * Rebinds all rows, as both the old and the new checked row must change.
     */
    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
        notifyDataSetChanged();
    }

    public MatterClassifyAdapter(Context context, List<MatterClassifyBean> mData) {
        super(context, mData, R.layout.item_home_classify);
    }

    @Override
    public void onBindView(RecyclerHolder holder, MatterClassifyBean beClassify, int position) {
        CheckedTextView ctv = (CheckedTextView) holder.getView(R.id.ctv);
        ctv.setText(beClassify.categoryName);
        ctv.setChecked(selIndex == position);
    }
}
