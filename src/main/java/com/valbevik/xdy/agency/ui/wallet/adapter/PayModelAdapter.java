/*
 * Shows a list of payment options, each row a text label with the option's icon at its start, and
 * keeps track of one selected row. A row click stores its position and rebinds every row, so only
 * that position shows the check drawable at its end.
 */
package com.valbevik.xdy.agency.ui.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.ui.wallet.BePayModel;

import java.util.List;

public class PayModelAdapter extends RecyclerAdapter<BePayModel> {
    /**
     * -1 means nothing is chosen yet; PayModelDialog reads it to decide whether to go on.
     */
    public int selItem = -1;

    public PayModelAdapter(Context context, List<BePayModel> mData) {
        super(context, mData, R.layout.item_pay_model);
        setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                selItem = position;
                // Rebinding all rows is what takes the check off the row chosen before.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindView(RecyclerHolder holder, BePayModel bePayModel, int position) {
        TextView tv = holder.getTextView(R.id.tv_pay_model);
        tv.setText(bePayModel.payName);
        // 0 means no end drawable. With selItem 1, row 1 gets select_icon and row 0 gets 0.
        int checkRes = 0;
        if (selItem == position) {
            checkRes = R.drawable.select_icon;
        }
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(bePayModel.icon, 0, checkRes, 0);
    }
}
