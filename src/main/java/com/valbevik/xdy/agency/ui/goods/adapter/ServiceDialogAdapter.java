/*
 * Shows each notice as a row with its title and its content text, for the list inside the service
 * explanation dialog.
 */
package com.valbevik.xdy.agency.ui.goods.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.custom.textview.BeNotice;

import java.util.List;

public class ServiceDialogAdapter extends RecyclerAdapter<BeNotice> {

    public ServiceDialogAdapter(Context context, List<BeNotice> mData) {
        super(context, mData, R.layout.item_dialog_service_explain);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeNotice item, int position) {
        TextView tv_title = holder.getTextView(R.id.tv_title);
        TextView tv_content = holder.getTextView(R.id.tv_content);

        tv_title.setText(item.title);
        tv_content.setText(item.getContent());
    }

}
