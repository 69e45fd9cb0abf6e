/*
 * Launch screen that shows a full-screen splash image and requires a one-time agreement. If SpUtil
 * already holds the agreement flag, a FirstPresenter is created and, one second later, the handler
 * asks it to check for updates. Otherwise an AgreementDialog is shown: accepting stores the flag
 * and reruns initView, and cancelling closes the task. Navigation goes through toActivity.
 */
package com.valbevik.xdy.agency.ui.first;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.dialog.AgreementDialog;
import com.valbevik.xdy.agency.presenter.FirstPresenter;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.view.FirstView;

/***
 * APP首页_1-无引导页面
 */
public class FirstActivity extends FxActivity implements FirstView {
    private FirstPresenter presenter;

    @Override
    protected void initView() {
        setView();
        isShake = false;
        SpUtil sp = new SpUtil();
        if (sp.getFirstAgreementType()) {
            presenter = new FirstPresenter(this, this);
            // The one-second delay keeps the splash visible before the update check starts.
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            initFirstTips();
        }
    }

    /**
     * Any message starts the update check. It depends on presenter having been set in initView
     * before the message was sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            presenter.checkUpdateOrNotAuto(FirstActivity.this);
        }
    };

    public void setView() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(R.drawable.ico_first_pager);
        setContentView(imageView);
    }

    /**
     * On the first runs (stored count below 2), stores 2 and passes 0; on later runs it passes 2.
     * Both values open MainClientActivity, and finish keeps Back from returning to the splash.
     */
    public void welcome() {
        SpUtil sp = new SpUtil();
        if (sp.getWelcomeNum() < 2) {
            sp.setWelcomeNum(2);
            toActivity(0);
        } else {
            toActivity(2);
        }
        finish();
    }

    /**
     * Maps 0 and 2 to MainClientActivity and 1 to LoginActivity; any other value does nothing.
     */
    @Override
    public void toActivity(int activityName) {
        if (activityName == 0) {
            goToPage(MainClientActivity.class);
        } else if (activityName == 1) {
            goToPage(LoginActivity.class);
        } else if (activityName == 2) {
            goToPage(MainClientActivity.class);
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.initStatusBar(context, false, false, getResources().getColor(R.color.fx_transparent));
    }

    private void initFirstTips() {
        new AgreementDialog(context) {
            @Override
            public void sureClick() {
                super.sureClick();
                new SpUtil().putFirstAgreementType(true);
                // Now that the flag is stored, rerunning initView takes the presenter path.
                FirstActivity.this.initView();
            }

            @Override
            public void cancelClick() {
                FirstActivity.this.context.finishAffinity();
            }
        }.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            presenter.welcome();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed message so handleMessage cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        // presenter only exists once the agreement has been accepted
        if (presenter != null) {
            presenter.onUnsubscribe();
        }
        super.onDestroy();
    }
}
