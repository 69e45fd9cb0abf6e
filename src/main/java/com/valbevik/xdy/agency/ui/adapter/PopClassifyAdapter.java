/*
 * Lists category levels in a popup as CheckedTextViews and checks only the row whose position
 * equals index.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.CheckedTextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.LeveBean;

import java.util.List;

public class PopClassifyAdapter extends RecyclerAdapter<LeveBean> {
    /**
     * -1 checks no row, since positions start at 0; callers set it and must refresh the adapter
     * for the change to show.
     */
    public int index = -1;

    public PopClassifyAdapter(Context context, List<LeveBean> mData) {
        super(context, mData, R.layout.item_pop_classify);
    }

    @Override
    public void onBindView(RecyclerHolder viewHolder, LeveBean beanCategory, int position) {
        CheckedTextView tv = (CheckedTextView) viewHolder.getView(R.id.tv);
        tv.setChecked(position == index);
        tv.setText(beanCategory.getName());
    }

}
