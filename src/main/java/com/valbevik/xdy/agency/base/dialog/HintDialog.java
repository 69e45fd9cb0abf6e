/*
 * Builds a centred two-button prompt dialog from an inflated layout and keeps references to its
 * title, message, buttons, divider and content panel. The constructor sizes the window first and
 * then inflates the views, so every setter can be called as soon as construction returns. String
 * setters mostly return the dialog for chaining, while resource-id setters return nothing. A
 * button tap first dismisses the dialog when isOnClickDismiss allows it. It then passes the stored
 * flag to onLeftBtn or onRightBtn, which subclasses override to act on the choice.
 */
package com.valbevik.xdy.agency.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;

public class HintDialog extends Dialog implements OnClickListener {
    protected View contextView;
    private Button btnOne, btnTwo;
    private View line;
    private TextView tvTitle;
    private TextView tvMessage;
    protected LinearLayout contentPanel;
    /**
     * Handed unchanged to onLeftBtn and onRightBtn on each tap; stays 0 until setFlag is called.
     */
    private int flag;
    /**
     * Caller-owned payload that this class only stores and returns.
     */
    private Object obj;

    public HintDialog(Context context) {
        this(context, R.layout.dialog_hint);
    }

    public HintDialog(Context context, int layout) {
        super(context, R.style.transparentDialog);
        // initWindow is public and overridable, so a subclass override runs here, before that
        // subclass's own fields are initialised.
        initWindow();
        initView(layout);
    }

    public void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        Point p = new Point();
        display.getSize(p);
        // The integer division runs first: a 1080 px wide screen gives 1080 / 100 = 10, and 10 *
        // 80 = 800 px, slightly under 80%.
        params.width = p.x / 100 * 80;// 设置dialog宽度为屏幕宽度的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setAnimation(int animationstyle) {
        Window window = getWindow();
        window.setWindowAnimations(animationstyle);
    }

    private void initView(int layout) {
        setCanceledOnTouchOutside(true);
        // Inflated with no parent and installed by setContentView only after every lookup and
        // listener is in place.
        contextView = LayoutInflater.from(getContext()).inflate(layout, null);
        contentPanel = (LinearLayout) contextView.findViewById(R.id.contentPanel);
        btnOne = (Button) contextView.findViewById(R.id.dialog_one);
        btnTwo = (Button) contextView.findViewById(R.id.dialog_two);
        line = (View) contextView.findViewById(R.id.dialog_line);
        tvTitle = (TextView) contextView.findViewById(R.id.title);
        tvMessage = (TextView) contextView.findViewById(R.id.message);
        // Both buttons share this dialog's onClick, which tells them apart by view id.
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        setContentView(contextView);

    }

    /**
     * The divider takes the same visibility as whichever button is toggled, so hiding either
     * button also hides the line.
     */
    public void setLeftBtnHide(int visibi) {
        btnOne.setVisibility(visibi);
        line.setVisibility(visibi);
    }

    public HintDialog setLeftGone() {
        btnOne.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public void setRightBtnHide(int visibi) {
        btnTwo.setVisibility(visibi);
        line.setVisibility(visibi);
    }


    /**
     * Turns outside-touch and back-key cancellation off together, or on together.
     */
    public HintDialog setCanceled(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
        return this;
    }

    public void addView(View view) {
        contentPanel.addView(view);
    }

    public LinearLayout getPanelView() {
        return contentPanel;
    }

    public Button getLeftButton() {
        return btnOne;
    }
    public Button getRightButton() {
        return btnTwo;
    }


    public TextView getTitle() {
        return tvTitle;
    }

    public TextView getMessage() {
        return tvMessage;
    }

    public HintDialog setTitle(String content) {
        tvTitle.setText(content);
        return this;
    }

    @Override
    public void setTitle(int content) {
        tvTitle.setText(content);
    }

    /**
     * Each message setter forces the message view visible, undoing an earlier setMessageHide.
     */
    public HintDialog setMessage(String content) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(content);
        return this;
    }

    public void setMessage(int resid) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(resid);
    }

    public HintDialog setTitleAndMessage(String title,
                                         String content) {
        tvTitle.setText(title);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(content);
        return this;
    }


    public HintDialog setTitleAndMessage(CharSequence title,
                                         CharSequence content) {
        tvTitle.setText(title);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(content);
        return this;
    }

    public HintDialog setLeftAndRight(String left,
                                        String right) {
        btnOne.setText(left);
        btnTwo.setText(right);
        return this;
    }

    public void setMessageHide(int visibi) {
        tvMessage.setVisibility(visibi);
    }

    public HintDialog setRightBtnText(String s) {
        btnTwo.setText(s);
        return this;
    }

    public void setRightBtnText(int resid) {
        btnTwo.setText(resid);
    }
    public void setLeftBtnText(int resid) {
        btnOne.setText(resid);
    }
    public void setLeftBtnText(String str) {
        btnOne.setText(str);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before dispatch, so the callbacks run with the dialog already closed
        // unless isOnClickDismiss returns false.
        if (isOnClickDismiss()) {
            dismiss();
        }
        if (v.getId() == R.id.dialog_one) {
            onLeftBtn(flag);
        } else if (v.getId() == R.id.dialog_two) {
            onRightBtn(flag);
        }
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Default left action only dismisses; subclasses override these callbacks to act on the
     * choice.
     */
    public void onLeftBtn(int flag) {
        dismiss();
    }

    /**
     * Empty by default, so with the default isOnClickDismiss the right button simply closes the
     * dialog.
     */
    public void onRightBtn(int flag) {
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * A subclass returning false keeps the dialog open on taps and leaves closing to the
     * callbacks; the default left callback still dismisses.
     */
    public boolean isOnClickDismiss() {
        return true;
    }
}
