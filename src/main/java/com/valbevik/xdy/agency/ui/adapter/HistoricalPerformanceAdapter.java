/*
 * Shows past performance as item_history_performance rows, each with a period label from yearTime
 * and the goods amount from getGoodsAmount().
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.PerformanceBean;

import java.util.List;

/**
 * 历史业绩
 */
public class HistoricalPerformanceAdapter extends RecyclerAdapter<PerformanceBean> {

    public HistoricalPerformanceAdapter(Context context, List<PerformanceBean> mData, int... layoutId) {
        super(context, mData, R.layout.item_history_performance);
    }

    @Override
    public void onBindView(RecyclerHolder holder, PerformanceBean bean, int position) {

        TextView time = holder.getTextView(R.id.tv_time);
        TextView goodsAmount = holder.getTextView(R.id.tv_goodsAmount);

        // yearTime is shown exactly as stored, while the amount comes through the bean's getter
        // rather than a raw field.
        time.setText(bean.yearTime);
        goodsAmount.setText(bean.getGoodsAmount());
    }
}
