/*
 * Binds function entries to item_function_model rows as a text label with an icon drawn above it.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.main.bean.BeFunction;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class FunctionAdapter extends RecyclerAdapter<BeFunction> {
    public FunctionAdapter(Context context, List<BeFunction> mDatas) {
        super(context, mDatas, R.layout.item_function_model);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeFunction bean, int position) {
        TextView tv_function = holder.getTextView(R.id.tv_function);
        // Uses getTitle only when getTitleStr is empty; otherwise the string title wins.
        if (StringUtil.isEmpty(bean.getTitleStr())) {
            tv_function.setText(bean.getTitle());
        } else {
            tv_function.setText(bean.getTitleStr());
        }
        // Sets the icon in the top slot only; 0 leaves the start, end and bottom slots empty.
        tv_function.setCompoundDrawablesRelativeWithIntrinsicBounds(0, bean.getImg(), 0, 0);
    }
}
