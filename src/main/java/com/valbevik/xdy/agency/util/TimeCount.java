/*
 * Counts down on a TextView: each tick makes it unclickable and shows the whole seconds left, and
 * onFinish restores clicking and a retry label.
 */
package com.valbevik.xdy.agency.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @Description: 计时器
 */
public class TimeCount extends CountDownTimer {
    private TextView mTv_code;


    /**
     * 默认60秒
     *
     * @param mTv_code
     */
    public TimeCount(TextView mTv_code) {
        // Sixty seconds with one-second ticks.
        super(60000, 1000);
        this.mTv_code = mTv_code;
    }

    /**
     * 自定义时间
     *
     * @param mTv_code
     */
    public TimeCount(TextView mTv_code, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTv_code = mTv_code;
    }

    @Override
    public void onFinish() {
        mTv_code.setText("再次获取");
        mTv_code.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTv_code.setClickable(false);
        // Integer division floors the value, so 59999 ms left shows 59.
        mTv_code.setText(millisUntilFinished / 1000 + "秒");
    }
}
