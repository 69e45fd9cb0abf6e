/*
 * Binds StatementBean rows for the statement tabs. Each row gets a colour swatch matching its pie
 * slice, the name, and percentage and amount text whose getters depend on adapterType. The
 * warehouse tab sets type 1 and the income tab sets type 2.
 */
package com.valbevik.xdy.agency.ui.statement;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.StatementBean;

import java.util.List;

/**
 * @describe 账单管理列表Adapter
 */
public class StatementAdapter extends RecyclerAdapter<StatementBean> {
    /**
     * Defaults to 0; any value other than 1 or 2 binds only the swatch and title.
     */
    int adapterType;

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public StatementAdapter(Context context, List<StatementBean> mData) {
        super(context, mData, R.layout.item_statement);
    }

    @Override
    public void onBindView(RecyclerHolder holder, StatementBean item, int position) {
        ImageView img = holder.getImageView(R.id.img);
        TextView tv_title = holder.getTextView(R.id.tv_title);
        TextView tv_percent = holder.getTextView(R.id.tv_percent);
        TextView tv_price = holder.getTextView(R.id.tv_price);
        // Uses the colour httpSucceed assigned, so each row matches its slice.
        img.setBackgroundColor(item.getColor());
        tv_title.setText(item.name);
        if (adapterType == 1) {
            tv_percent.setText(item.getPercentAndNum());
            tv_price.setText(item.getTotalPrice());
        } else if (adapterType == 2) {
            tv_percent.setText(item.getPercentAndNum2());
            tv_price.setText(item.getPrice());
        }
    }

}
