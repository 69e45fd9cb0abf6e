/*
 * Adapter for a list of first-level categories in which the row at index selNum is drawn as
 * selected. setSelNum stores the new index and redraws every row. onBindView restyles each row by
 * comparing its position to selNum.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.main.bean.classify.BeFirstClassify;

import java.util.List;

public class ApClassify extends RecyclerAdapter<BeFirstClassify> {

    /**
     * Defaults to 0, so the first row shows as selected until setSelNum is called.
     */
    public int selNum;

    public void setSelNum(int selNum) {
        this.selNum = selNum;
        notifyDataSetChanged();
    }

    public ApClassify(Context context, List<BeFirstClassify> mData) {
        super(context, mData, R.layout.item_classify);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeFirstClassify bean, int position) {
        TextView view = holder.getTextView(R.id.tv);
        boolean isSel = selNum == position;
        view.setTextColor(context.getResources().getColor(isSel ? R.color.fx_app_bg : R.color.col_6c));
        // Passing 0 as the start drawable clears it, so a recycled row loses the selected marker.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(isSel ? R.drawable.draw_app_start_tag : 0, 0, 0, 0);
        view.setBackgroundResource(isSel ? R.color.col_ff : R.color.col_f3);
        view.setText(bean.getName());
    }
}
