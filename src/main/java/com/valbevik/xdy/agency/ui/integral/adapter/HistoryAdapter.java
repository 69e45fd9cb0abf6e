/*
 * Binds each HistoryBean to one row of the points-history list, writing its type name, its points
 * change and its timestamp formatted by TimeUtil with the YYYYMMDDHHMM pattern. RecyclerAdapter
 * supplies the holder and calls onBindView for each position it shows.
 */
package com.valbevik.xdy.agency.ui.integral.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.integral.bean.HistoryBean;
import com.valbevik.xdy.agency.util.TimeUtil;

import java.util.List;

public class HistoryAdapter extends RecyclerAdapter<HistoryBean> {

    public HistoryAdapter(Context context, List<HistoryBean> data) {
        super(context, data, R.layout.item_integral_history);
    }

    @Override
    public void onBindView(RecyclerHolder holder, HistoryBean bean, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvGrade = holder.getTextView(R.id.tv_grade);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        tvTitle.setText(bean.typeName);
        tvGrade.setText(bean.integralChange);
        tvTime.setText(TimeUtil.timeFormat(bean.timestamp, TimeUtil.YYYYMMDDHHMM));
    }


}
