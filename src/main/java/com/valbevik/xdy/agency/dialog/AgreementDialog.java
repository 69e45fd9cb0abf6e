package com.valbevik.xdy.agency.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

/**
 * 用户协议与隐私政策提示框。只能通过"同意"或"取消"离开；
 * 调用方重写 sureClick()/cancelClick() 处理结果。
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;

    public AgreementDialog(Context context) {
        super(context, R.style.transparentDialog);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        LayoutParams wl = window.getAttributes();
        wl.height = LayoutParams.WRAP_CONTENT;
        // 宽度为屏幕的 80%
        wl.width = (int) (BaseUtil.getPhoneWidth(getContext()) * 0.8f);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_agreement, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);

        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        String text = "感谢您使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读并充分理解"
                + agreement + "和" + privacy + "，了解我们如何收集、使用和保护您的个人信息。"
                + "点击\"同意\"即表示您已阅读并同意上述协议。";
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        int start = text.indexOf(agreement);
        style.setSpan(new WebSpan(Constants.URL_USER_AGREEMENT, "用户协议"), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacy);
        style.setSpan(new WebSpan(Constants.URL_PRIVACY_POLICY, "隐私政策"), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 没有 LinkMovementMethod 时 ClickableSpan 收不到点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style);

        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public AgreementDialog setCancelText(String text) {
        tvCancel.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            sureClick();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
            cancelClick();
        }
    }

    /**
     * 同意；重写时先调 super 关闭对话框
     */
    public void sureClick() {
        dismiss();
    }

    /**
     * 不同意；默认只关闭对话框
     */
    public void cancelClick() {
    }

    /**
     * 点击打开协议网页
     */
    private class WebSpan extends ClickableSpan {
        private final String url;
        private final String title;

        WebSpan(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View widget) {
            ZpJumpUtil.getInstance().startWebActivity(getContext(), url, title);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(getContext().getResources().getColor(R.color.fx_app_bg));
        }
    }
}
