/*
 * Binds each keyword string into the tv text view of item_flow; the search screen uses two
 * instances, one for hot keywords and one for history, each laid out by a FlowLayoutManager.
 */
package com.valbevik.xdy.agency.ui.seek;

import android.content.Context;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;

import java.util.List;

/**
 * 搜好货adapter
 */

public class FlowAdapter extends RecyclerAdapter<String> {


    public FlowAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_flow);
    }

    @Override
    public void onBindView(RecyclerHolder holder, String item, int position) {
        holder.getTextView(R.id.tv).setText(item);
    }
}
