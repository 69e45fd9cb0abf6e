/*
 * Binds a speech conversation history into a RecyclerView with two row layouts, one for items
 * whose type is 1 and one for all others. Each row shows its text, and a time label appears only
 * when the message is more than 200 seconds after the one before it.
 */
package com.valbevik.xdy.agency.ui.speech.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.speech.bean.BeSpeechInfo;
import com.valbevik.xdy.agency.util.TimeUtil;

import java.util.List;

public class ApSpeechHistory extends RecyclerAdapter<BeSpeechInfo> {

    public ApSpeechHistory(Context context, List<BeSpeechInfo> mDatas) {
        super(context, mDatas, R.layout.item_speech_left, R.layout.item_speech_right);
    }

    @Override
    public int getItemViewType(int position) {
        BeSpeechInfo beSpeechInfo = (BeSpeechInfo) getItem(position);
        // Type 1 maps to view type 0 and every other type maps to 1.
        return beSpeechInfo.type == 1 ? 0 : 1;
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeSpeechInfo beSpeechInfo, int position) {
        holder.getTextView(R.id.tv_text).setText(beSpeechInfo.text);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        // The first row always shows its time label.
        if (position > 0) {
            BeSpeechInfo beSpeechInfo_lase = (BeSpeechInfo) getItem(position - 1);
            // The times are compared in milliseconds: with the previous message at 10:00:00, one
            // at 10:03:30 (210 s later) shows its time, while one at 10:03:00 (180 s) does not,
            // and exactly 200 s also hides it.
            if (beSpeechInfo.time - beSpeechInfo_lase.time > 200 * 1000L) {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(TimeUtil.timeFormat(beSpeechInfo.time, TimeUtil.hhmmss));
            }else {
                // Hiding must be set explicitly because recycled holders may still have the label
                // visible from an earlier row.
                tv_time.setVisibility(View.GONE);
            }
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(TimeUtil.timeFormat(beSpeechInfo.time, TimeUtil.hhmmss));
        }
    }
}
