package com.valbevik.xdy.agency.adapter.click;

import android.view.View;

import com.valbevik.xdy.agency.R;

/**
 * RecyclerView 条目长按：位置取自 view 的 tag（R.id.recycler_item_tag）
 */
public abstract class OnRecyclerOnItemLongClick implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag(R.id.recycler_item_tag);
        onItemClick(v, tag instanceof Integer ? (Integer) tag : -1);
        return true;
    }

    /**
     * @param v        被长按的控件
     * @param position 条目位置
     */
    protected abstract void onItemClick(View v, int position);
}
