/*
 * Binds notice items into message rows showing title, content and the add time. The time is
 * formatted with the YYYYMMDDHHMM pattern. The adapter adds no selection state and no click
 * handling of its own.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.NoticeItemBean;
import com.valbevik.xdy.agency.util.TimeUtil;

import java.util.List;

public class MessageAdapter extends RecyclerAdapter<NoticeItemBean> {
    public MessageAdapter(Context context, List<NoticeItemBean> mData) {
        super(context, mData, R.layout.item_message);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final NoticeItemBean bean, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvDate = holder.getTextView(R.id.tv_date);
        TextView tvContent = holder.getTextView(R.id.tv_content);
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        // The raw add time goes through TimeUtil with an explicit pattern instead of the default
        // format.
        tvDate.setText(TimeUtil.timeFormat(bean.getAddTime(), TimeUtil.YYYYMMDDHHMM));
    }
}
