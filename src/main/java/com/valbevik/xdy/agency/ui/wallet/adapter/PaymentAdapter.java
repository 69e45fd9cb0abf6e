/*
 * Binds payment record entries to rows of item_payment_details. Each entry's title, time, amount
 * and after-payment balance text goes into four text views, and all formatting comes from the
 * entry's own string getters.
 */
package com.valbevik.xdy.agency.ui.wallet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BePayment;

import java.util.List;

public class PaymentAdapter extends RecyclerAdapter<BePayment> {

    public PaymentAdapter(Context context, List<BePayment> mData) {
        super(context, mData, R.layout.item_payment_details);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BePayment item, int position) {
        TextView tv_payName=holder.getTextView(R.id.tv_payName);
        TextView tv_time=holder.getTextView(R.id.tv_time);
        TextView tv_amount=holder.getTextView(R.id.tv_amount);
        TextView tv_balance=holder.getTextView(R.id.tv_balance);

        tv_payName.setText(item.getTitle());
        tv_time.setText(item.getAddTimeFmt());
        tv_amount.setText(item.getPayAmountString());
        tv_balance.setText(item.getPayAfterStr());
    }
}
