/*
 * Shows a sign-in reward popup: the points gained and the streak length are filled into fixed
 * Chinese phrases. A horizontal RecyclerView uses the SignInAdapter passed in by the caller. The
 * constructor inflates the layout, binds the views, sets the content, sizes the window to a
 * percentage of the display width, fills the texts, and then attaches the list. Either close
 * control shows a success toast and dismisses.
 */
package com.valbevik.xdy.agency.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.ui.integral.adapter.SignInAdapter;
import com.valbevik.xdy.agency.util.ToastUtil;

public class IntegralDialog extends Dialog {


    @BindView(R.id.tv_continuousDayNum)
    TextView tv_continuousDayNum;

    @BindView(R.id.tv_add_integral)
    TextView tv_add_integral;

    @BindView(R.id.tv_add_integral_message)
    TextView tv_add_integral_message;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    SignInAdapter signInAdapter;

    /**
     * addIntegral and continuousDayNum are inserted verbatim into the texts, with no formatting or
     * checks.
     */
    public IntegralDialog(Context context, SignInAdapter signInAdapter,String addIntegral, String continuousDayNum) {
        super(context, R.style.ActionSheetDialogStyle);
        this.signInAdapter = signInAdapter;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_integral, null);
        // Binding must come before the setText calls below, because the bound fields are null
        // until then.
        ButterKnife.bind(this, view);
        setContentView(view);
        // The window width is 80% of the display width.
        initWindow(Gravity.CENTER,80);
        tv_add_integral.setText("+"+ addIntegral+"积分");
        tv_continuousDayNum.setText("连续签到"+continuousDayNum+"天");
        tv_add_integral_message.setText("恭喜您今日签到获得"+addIntegral+"积分," +
                "\n连续签到可获得更多哦!");

        initUI();
    }

    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(signInAdapter);
    }

    /**
     * The first argument is passed to setGravity; bfb is a percentage of the display width.
     */
    protected void initWindow(int visibility, int bfb) {
        Window window = getWindow();
        window.setGravity(visibility);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        Display display = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // The integer division happens first: a 1080 px width gives 1080/100 = 10, and 10 × 80 =
        // 800 px.
        layoutParams.width = (width / 100) * bfb;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.img_close, R.id.tv_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            // Both close controls share one path: a toast, then dismiss.
            case R.id.tv_dismiss:
                ToastUtil.showToast(getContext(), "签到成功");
                dismiss();
            default:
                break;
        }
    }

    public void sureClick() {
    }
}
