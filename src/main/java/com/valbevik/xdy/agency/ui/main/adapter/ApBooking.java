/*
 * Binds booking rows that show an avatar, a nickname, the remaining weight text and a live
 * countdown to the booking's end time. Each bind first cancels any CountDownTimer left on the
 * reused time view. addTimer then starts a fresh timer and stores it in that view's tag under
 * R.id.tv_endTime, so one row never has two timers writing to it.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BeBeingBooking;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.Date;
import java.util.List;

public class ApBooking extends RecyclerAdapter<BeBeingBooking> {

    public ApBooking(Context context, List<BeBeingBooking> mData) {
        super(context, mData, R.layout.item_booking);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeBeingBooking bean, int position) {
        ImageView imgAvator = holder.getImageView(R.id.img_pic);
        TextView tvName = holder.getTextView(R.id.tv_nickName);
        TextView tvWeight = holder.getTextView(R.id.tv_remainWeightCount);
        TextView tvTime = holder.getTextView(R.id.tv_endTime);
        // Rows are recycled, so a timer started for the row's previous item may still be running;
        // if it were not cancelled, it would keep overwriting this item's time text.
        Object oldTimer = tvTime.getTag(R.id.tv_endTime);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        tvTime.setTag(R.id.tv_endTime, null);
        // An end time of zero or less counts as no deadline, so the time view is hidden. For
        // example, an end time 90,000 ms after now gives rTime 90,000 and a countdown of about 90
        // one-second ticks. An end time that has already passed shows the fixed zero text instead.
        if (bean.getEndTime() > 0) {
            tvTime.setVisibility(View.VISIBLE);
            long nowTime = new Date().getTime();
            long rTime = bean.getEndTime() - nowTime;
            if (rTime > 0) {
                addTimer(tvTime, rTime);
            } else {
                tvTime.setText("还剩 00:00:00");
            }
        } else {
            tvTime.setVisibility(View.GONE);
        }

        PicassoUtil.showNoneImage(context, bean.getAvator(), imgAvator, R.drawable.ico_default_image);
        tvName.setText(bean.getNickName());
        tvWeight.setText(bean.getRemainWeightCountStr());
    }

    /**
     * Starts a countdown that rewrites the text every 1000 ms and shows all zeros on finish. The
     * timer is kept on the view so that binding the row again cancels it.
     */
    public void addTimer(TextView tvTime, long time) {
        // CountDownTimer.start() returns the same timer, so the tag holds the running instance
        // that the next bind cancels.
        tvTime.setTag(R.id.tv_endTime, new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                long c = (l / 1000) % 60;
                tvTime.setText("还剩 " + TimeUtil.calculatTime(l));
            }

            @Override
            public void onFinish() {
                tvTime.setText("还剩 00:00:00");
            }
        }.start());
    }
}
