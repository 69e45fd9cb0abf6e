/*
 * Runs the launch-time check for app updates and then routes the user onward. checkUpdateOrNotAuto
 * stores the activity and asks the server for version info. It opens UpdateActivity for a result
 * when the server's code number is higher than the installed version code; otherwise it continues
 * through onUpdate. The listener either finishes the activity or calls welcome, which picks the
 * next screen from a stored counter and then finishes.
 */
package com.valbevik.xdy.agency.presenter;

import android.os.Bundle;

import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.ui.UpdateActivity;
import com.valbevik.xdy.agency.updata.BeUpdate;
import com.valbevik.xdy.agency.updata.OnUpdateListener;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.FirstView;

public class FirstPresenter extends FxtxPresenter {
    public boolean isMustUpdate;
    private FirstView firstView;
    public FxActivity fxActivity;
    protected String message;

    public FirstPresenter(OnBaseView baseView, FirstView firstView) {
        super(baseView);
        this.firstView = firstView;
    }

    /**
     * Handles the outcomes of the update step. Every outcome other than success and a
     * forced-update cancel ends in welcome. All paths use fxActivity, which is set only in
     * checkUpdateOrNotAuto, so that method must run first.
     */
    protected OnUpdateListener onUpdate = new OnUpdateListener() {

        @Override
        public void onUpdateSuccess() {
            fxActivity.finish();
        }

        @Override
        public void onUpdateError(String msg) {
            welcome();
        }

        @Override
        public void onUpdateCancel(int type) {
            if (type == 0) {// 0不更新
                welcome();
            } else if (type == 1) {// 强制更新取消
                fxActivity.finish();
            } else if (type == 2) {// 非强制更新取消
                welcome();
            }
        }
    };

    public void checkUpdateOrNotAuto(final FxActivity activity) {
        this.fxActivity = activity;
        // 取服务端版本信息
        addSubscription(apiService.update("0", "0", "com.valbevik.xdy.csyp"), new FxSubscriber<BaseEntity<BeUpdate>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeUpdate> softDown) {
                if (softDown.entity == null) {
                    onUpdate.onUpdateCancel(0);
                    return;
                }
                // The flag is stored on the presenter and does not affect the branch below, which
                // compares version codes only. For example, server code 12 against installed 11
                // opens UpdateActivity, while 11 against 11 continues to welcome.
                isMustUpdate = softDown.entity.isForceUpdateFlag() == 1 ? true : false;
                if (softDown.entity.getCodeNumber() > BaseUtil.getVersionCode(fxActivity)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("_object", softDown.entity);
                    ZpJumpUtil.getInstance().startBaseActivityForResult(activity, UpdateActivity.class, bundle, 0);
                } else {
                    onUpdate.onUpdateCancel(0);
                }
            }

            @Override
            public void onFailure(String msg) {
                onUpdate.onUpdateCancel(0);
            }
        });

    }

    /**
     * 欢迎
     */
    public void welcome() {
        SpUtil spUtil = new SpUtil();
        // A counter below 2 marks a first launch. That call stores 2 and sends the view to target
        // 0; every later launch goes to target 2.
        if (spUtil.getWelcomeNum() < 2) {
            spUtil.setWelcomeNum(2);
            firstView.toActivity(0);
        } else {
            firstView.toActivity(2);
        }
        fxActivity.finish();
    }

}
