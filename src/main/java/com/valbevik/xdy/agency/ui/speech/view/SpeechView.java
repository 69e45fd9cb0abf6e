/*
 * Voice-input panel that inflates view_speech, starts recognition through SpeechUtil when the
 * microphone icon is tapped, and slides itself down or up when the im_ss button is tapped.
 * SpeechUtil callbacks are turned into messages for a Handler tied to the looper of the
 * constructing thread. The Handler updates the status text and the waveform animation: code 0 on
 * start, 2 on stop, 1 on a result and -1 on an error. Non-empty results go to the OnSpeechViewInfo
 * listener. Two booleans hold toggle state, one for the animation and one for the slid position.
 * closeSpeech releases SpeechUtil.
 */
package com.valbevik.xdy.agency.ui.speech.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.anim.AnimUtil;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.OnSpeechInfo;
import com.valbevik.xdy.agency.util.SpeechUtil;
import com.valbevik.xdy.agency.util.StringUtil;

public class SpeechView extends RelativeLayout implements View.OnClickListener{
    private ImageView imYuyin, imSs, imJp;
    private boolean isImageYuyun = false;                       // false 不显示水波纹, true 显示水波纹
    /**
     * True while the panel is slid down. setButtonAnim flips it after each move.
     */
    private boolean isButtonAni = false;
    /**
     * Saved when the panel slides down so that sliding up starts from the same offset.
     */
    private int heightSize = 0;
    private SpeechUtil speechUtil;                              // 语言识别

    private TextView tvError;

    private OnSpeechViewInfo onSpeechInfo;
    public SpeechView(Context context) {
        super(context);
        initView();
    }

    public SpeechView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpeechView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_speech, this);
        setBackgroundResource(R.drawable.ico_voice_bg);
        // Top padding is 10dp converted to pixels for the current screen density.
        setPadding(0, BaseUtil.dip2px(getContext(),10),0,0);
        imSs = (ImageView) findViewById(R.id.im_ss);
        tvError = (TextView) findViewById(R.id.tvError);
        imYuyin = (ImageView) findViewById(R.id.im_yuyin);
        imJp = (ImageView) findViewById(R.id.img_jianpan);
        imSs.setOnClickListener(this);
        imYuyin.setOnClickListener(this);
        imJp.setOnClickListener(this);
    }

    /**
     * 是否显示键盘
     * @param keybord
     */
    public void setKeyBord(boolean keybord){
        if (keybord){
            imJp.setVisibility(VISIBLE);
        }else {
            imJp.setVisibility(GONE);
        }
    }

    /**
     * 水波纹动态 显示设置
     */
    public void setImYuyun() {
        // Toggle: when the animation is showing, restore the static icon; otherwise load the
        // animation drawable and start it.
        if (isImageYuyun) {
            imYuyin.clearAnimation();
            imYuyin.setImageResource(R.drawable.icon_yuyin);
        } else {
            imYuyin.setImageResource(R.drawable.animation_voice);
            // The cast requires R.drawable.animation_voice to be an AnimationDrawable.
            AnimationDrawable drawable = (AnimationDrawable) imYuyin.getDrawable();
            drawable.start();
        }
        isImageYuyun = !isImageYuyun;
    }

    /**
     * 设置 麦克风 动画开启还是结束设置
     */
    public void setButtonAnim() {
        if (isButtonAni) {
            imSs.startAnimation(AnimUtil.startAnimation(false));
            ObjectAnimator.ofFloat(this, "translationY", heightSize, 0).start();
        } else {
            imSs.startAnimation(AnimUtil.startAnimation(true));
            // For example, a 300px panel with an 80px button moves down 220px, leaving only the
            // button visible. The sizes are read at click time, so the panel must already be laid
            // out.
            heightSize = getHeight() - imSs.getHeight();
            ObjectAnimator.ofFloat(this, "translationY", heightSize).start();
        }
        isButtonAni = !isButtonAni;
    }

    /**
     * 语音识别
     */
    public void voice() {
        tvError.setText(R.string.fx_str_onclick_cs);
        // SpeechUtil is built on the first call and reused by later ones.
        if (speechUtil == null) {
            speechUtil = new SpeechUtil(getContext(), new OnSpeechInfo() {
                @Override
                public void getSpeechText(String voiceInput) {      // 语音识别有结果回调
                    // obtainMessage takes a pooled Message that carries the recognized text as
                    // obj.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = voiceInput;
                    handler.sendMessage(message);
                }

                @Override
                public void startSpeech() {
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void stopSpeech() {
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void errorSpeech(String error) {
                    Message message = handler.obtainMessage();
                    message.what = -1;
                    message.obj = error;
                    handler.sendMessage(message);
                }
            });
        }
        // Every tap on the microphone icon starts a new recognition without a system dialog.
        speechUtil.startNoDialogSpeech();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_ss){           // 点击麦克风动态变化

            setButtonAnim();

        }else if (v.getId() == R.id.im_yuyin){  // 语音识别

            voice();

        }
    }

    /**
     *  关闭语音识别
     */
    public void closeSpeech() {
        if (speechUtil != null) {
            speechUtil.onDestroy();
        }
    }

    /**
     * 语音识别 消息接受处理
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The default dispatch runs first, and the codes are then handled here.
            super.dispatchMessage(msg);
            if (msg.what == 1) {                            // 结束监听
                String str = (String) msg.obj;              // 转换成文字
                // Empty results are not forwarded, but the status text and animation are still
                // reset below.
                if (!StringUtil.isEmpty(str)){                 // 转换文字 不为空.
                    if (onSpeechInfo != null){
                        onSpeechInfo.toSpeechInfo(str);         // 把数据传出去
                    }
                }
                tvError.setText(R.string.fx_str_onclick_cs);
                // Setting the flag to true makes the following toggle stop the animation and show
                // the static icon.
                isImageYuyun = true;
                setImYuyun();
            } else if (msg.what == 0) {                     // 开始监听
                // Forced to false so the following toggle always shows the animation.
                isImageYuyun = false;
                setImYuyun();
                tvError.setText("正在识别...");
            } else if (msg.what == 2) {                     // 监听到说话
                // Code 2 is sent by the stopSpeech callback.
                tvError.setText("正在识别中...");
            } else if (msg.what == -1) {                    // 失败 .
                // An error stops the animation the same way and shows the error string in the
                // status text.
                isImageYuyun = true;
                setImYuyun();
                tvError.setText((String)msg.obj);
            }
        }
    };

    public void setOnSpeechInfo(OnSpeechViewInfo onSpeechInfo) {
        // A single listener is kept, and each call replaces it. Null is allowed because the
        // handler checks for it before forwarding.
        this.onSpeechInfo = onSpeechInfo;
    }

    /**
     * 仅仅需要用到 speechToText的那些页面需要 覆写
     */
    public interface OnSpeechViewInfo{
        void toSpeechInfo(String speechToText);
    }
}
