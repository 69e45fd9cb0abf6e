/*
 * Binds category names into checkable text rows, where only the row at selIndex is checked.
 * setSelIndex stores the new index and redraws all rows, so the previous selection becomes
 * unchecked.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.widget.CheckedTextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BeClassify;

import java.util.List;

public class ApGoodsClassify extends RecyclerAdapter<BeClassify> {

    public ApGoodsClassify(Context context, List<BeClassify> mData) {
        super(context, mData, R.layout.item_home_classify);
    }

    /**
     * Starts at 0, so the first category is checked before any selection is made.
     */
    public int selIndex = 0;

    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeClassify bean, int position) {
        CheckedTextView ctv = (CheckedTextView) holder.getView(R.id.ctv);
        ctv.setText(bean.getName());
        ctv.setChecked(selIndex == position);
    }
}
