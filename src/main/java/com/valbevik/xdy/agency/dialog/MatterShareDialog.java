/*
 * Shows a sharing guide with three numbered steps, each number colored by an HTML span. The share
 * button runs the tvShare hook, tries to open WeChat through its URI scheme, and then dismisses;
 * the background area and cancel only dismiss. The inner TimeCount counts down 100 seconds in 100
 * ms ticks and moves the circular progress bar by elapsed time. It reaches the dialog's
 * progressBar, so it can only be created from an instance, and nothing in this class starts it.
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.custom.CircularProgressView;

public class MatterShareDialog extends BaseDialog {
    @BindView(R.id.progress_bar)
    CircularProgressView progressBar;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;

    public MatterShareDialog(Context context) {
        super(context, R.layout.dialog_matter_share);
        // Html.fromHtml colors only the step number; the rest of the text stays plain.
        tv_1.setText(Html.fromHtml("<font color=\"#39A94A\">1.</font>打开微信"));
        tv_2.setText(Html.fromHtml("<font color=\"#39A94A\">2.</font>粘贴文字/上传视频"));
        tv_3.setText(Html.fromHtml("<font color=\"#39A94A\">3.</font>发布朋友圈"));
    }

    @Override
    public void initWindow() {
        initWindow(Gravity.CENTER, 110);
    }

    @OnClick({R.id.rl, R.id.tv_cancel, R.id.tv_share})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_share) {
            // The hook runs before the WeChat launch on every share tap; it is empty here.
            tvShare();
            // A failed launch does not stop the dismiss, because toWeChatScan swallows the
            // exception.
            toWeChatScan(getContext());
            dismiss();
        }
    }

    public void tvShare() {
    }

    public static void toWeChatScan(Context context) {
        try {
            // An ACTION_VIEW intent on the bare scheme opens whatever app handles it; if none
            // does, startActivity throws ActivityNotFoundException, which the catch discards.
            Uri uri = Uri.parse("weixin://");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (Exception e) {
        }
    }

    //定时
    public class TimeCount extends CountDownTimer {
        /**
         * The bar's maximum equals the total duration in milliseconds, so progress maps directly
         * to elapsed time.
         */
        public TimeCount() {
            super(100000, 100);//总时间，调用间隔
            progressBar.setMaxProgress(100000);//最大进度等于总时间
        }

        @Override
        public void onTick(long l) {
            // l is the time left, so with 40000 ms remaining the bar shows 60000 out of 100000.
            progressBar.setProgress((int) (100000 - l));//进度
        }

        @Override
        public void onFinish() {
        }
    }

}
