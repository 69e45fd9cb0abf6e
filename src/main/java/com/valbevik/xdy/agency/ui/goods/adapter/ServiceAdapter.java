/*
 * Shows each notice's title as one line of a plain list.
 */
package com.valbevik.xdy.agency.ui.goods.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.custom.textview.BeNotice;

import java.util.List;

public class ServiceAdapter extends RecyclerAdapter<BeNotice> {

    public ServiceAdapter(Context context, List<BeNotice> mData) {
        super(context, mData, R.layout.item_service_explain);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeNotice item, int position) {
        TextView tv = holder.getTextView(R.id.tv);

        tv.setText(item.title);
    }

}
