package com.valbevik.xdy.agency.adapter.click;

import android.view.View;

import com.valbevik.xdy.agency.R;

/**
 * RecyclerView 条目点击：位置取自 view 的 tag（R.id.recycler_item_tag）
 */
public abstract class OnRecyclerOnItemClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(R.id.recycler_item_tag);
        int position = tag instanceof Integer ? (Integer) tag : -1;
        onItemClick(v, position);
    }

    /**
     * @param v        被点击的控件
     * @param position 条目位置
     */
    protected abstract void onItemClick(View v, int position);
}
