/*
 * Shows an app-update prompt in a non-cancelable window 80% of the screen wide, with two buttons
 * whose actions are left to subclasses through onLeftBtn and onRightBtn. The constructor sets the
 * window attributes and then inflates the layout and looks up every view. Callers fill in version,
 * size and release notes with setUpdate_Info. When a download starts, they call showProgress to
 * swap the info panel for the progress panel, then setMaxProgress, then setProgress repeatedly.
 * The isFos flag passed to setUpdate_Info decides whether the left button reads as exit or cancel.
 */
package com.valbevik.xdy.agency.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.util.BaseUtil;

/**
 *
 * 更新提示
 */

public abstract class FxUpdateDialog extends Dialog {

    private Context context;
    /**
     * Stored from setUpdate_Info; within this class it only selects the left button's label.
     */
    private int isFos;
    private View contextView;
    private TextView update_verson, update_size, update_content_tv, update_caneln, down_load, proNum;
    private ProgressBar progressBar;
    private View pro_layout, update_info;
    private TextView update_tv;


    public FxUpdateDialog(Context context) {
        this(context, R.layout.dialog_fx_update);
        this.context = context;
    }


    /**
     * Window attributes are set before the content view is inflated and attached.
     */
    public FxUpdateDialog(Context context, int layoutId) {
        super(context, R.style.transparentDialog);
        this.context = context;
        initWindow();
        initView(layoutId);
    }

    public void initWindow() {
        Window window = getWindow();
        LayoutParams wl = window.getAttributes();
        wl.height = LayoutParams.WRAP_CONTENT;
        // Width is 80% of the phone width, e.g. 1080 px gives 864 px; the height follows the
        // content.
        wl.width = (int) (BaseUtil.getPhoneWidth(getContext()) * 0.8f);
        wl.gravity = Gravity.CENTER;
        // The window pans for the soft keyboard and starts with the keyboard hidden.
        wl.softInputMode = LayoutParams.SOFT_INPUT_ADJUST_PAN
                | LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(wl);
    }

    public void initView(int layoutId) {
        contextView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        update_verson = ViewHolder.get(contextView, R.id.update_verson);
        update_size = ViewHolder.get(contextView, R.id.update_size);
        update_content_tv = ViewHolder.get(contextView, R.id.update_content_tv);
        update_caneln = ViewHolder.get(contextView, R.id.update_caneln);
        down_load = ViewHolder.get(contextView, R.id.down_load);
        pro_layout = ViewHolder.get(contextView, R.id.pro_layout);
        update_info = ViewHolder.get(contextView, R.id.update_info);
        proNum = ViewHolder.get(contextView, R.id.proNum);
        progressBar = ViewHolder.get(contextView, R.id.progressBar);
        update_tv = ViewHolder.get(contextView, R.id.update_tv);
        // onClickListener is a field initializer, so it is already assigned here: initializers run
        // right after the Dialog super constructor and before initView.
        update_caneln.setOnClickListener(onClickListener);
        down_load.setOnClickListener(onClickListener);
        setContentView(contextView);
        // The back key and outside taps cannot dismiss the dialog; only the two buttons drive it.
        setCancelable(false);
    }

    View.OnClickListener onClickListener = v -> {
        int i = v.getId();
        if (i == R.id.update_caneln) {
            onLeftBtn();

        } else if (i == R.id.down_load) {
            onRightBtn();
        }
    };

    /**
     * Hides the download button as well, so it cannot be pressed again while progress is shown.
     */
    public void showProgress() {
        update_info.setVisibility(View.GONE);
        pro_layout.setVisibility(View.VISIBLE);
        down_load.setVisibility(View.GONE);
    }

    public void setMaxProgress(int maxLength) {
        progressBar.setMax(maxLength);
    }

    public void setProgress(int length) {
        progressBar.setProgress(length);
        // The label is the raw value followed by "%", so it reads as a percentage only on a 0–100
        // scale, e.g. setMaxProgress(100) and setProgress(42) show "42%".
        proNum.setText(length + "%");
        update_tv.setText("版本更新中...");
    }


    public abstract void onLeftBtn();

    public abstract void onRightBtn();


    /**
     * The size is formatted through a string resource, while version and notes are set directly.
     */
    public void setUpdate_Info(String versonName, String apkSize, String context1, int isFos) {
        update_verson.setText("版本更新：" + versonName);
        update_size.setText(context.getString(R.string.html_update_size, apkSize));
        update_content_tv.setText(context1);
        this.isFos = isFos;
        // Only the value 1 switches the left button to the exit label; any other value shows
        // cancel.
        if (isFos == 1) {
            update_caneln.setText("退出应用");
        } else {
            update_caneln.setText("取消");
        }
    }
}
