/*
 * Settings screen that sends taps on its rows to pages, dialogs or presenter calls. onCreate
 * builds the presenter and asks it for the support phone. The presenter answers through
 * getSettingInfo, which fills the tel field that the reusable call dialog reads later. A tap on
 * the update row goes through the presenter and comes back in checkUpdateOrNotAuto, which decides
 * whether to start UpdateManager. The title's tap handler and long-press handler share the egg
 * counter that opens the configuration screen.
 */
package com.valbevik.xdy.agency.ui.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.textview.ItemView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.SettingPresenter;
import com.valbevik.xdy.agency.ui.AppConfigurationActivity;
import com.valbevik.xdy.agency.ui.login.AlertPwdActivity;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.pay.password.PayPasswordOldActivity;
import com.valbevik.xdy.agency.ui.user.AuthenticationActivity;
import com.valbevik.xdy.agency.ui.user.LogoutExplainActivity;
import com.valbevik.xdy.agency.updata.BeUpdate;
import com.valbevik.xdy.agency.updata.OnUpdateListener;
import com.valbevik.xdy.agency.updata.UpdateManager;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.SettingView;

/**
 * 设置主页
 */
public class SettingActivity extends FxActivity implements SettingView {

    @BindView(R.id.alert_pwd)//修改密码
            ItemView alertPwd;
    @BindView(R.id.set_service)//客服
            ItemView setService;
    @BindView(R.id.set_updata)//版本更新
            ItemView setUpdata;
    @BindView(R.id.line_pwd)
    View pwdLine;//修改密码角标横线
    @BindView(R.id.line_pwd1)
    View pwdLine1;//修改密码

    SettingPresenter presenter;
    /**
     * Set from the server's force flag, where 1 means forced, and passed to UpdateManager.
     */
    public boolean isMustUpdate;//是否强制更新
    private FxDialog fxdialog;

    //彩蛋
    private int egg;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new SettingPresenter(this, this);
        setTitle(R.string.tit_setting);
        // The update row shows the installed version name with the "XDY" suffix appended.
        setUpdata.setRightText(BaseUtil.getVersionName(this) + "XDY");

        //弹框提示拨打
        fxdialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int floag) {
                if (floag == 1) {//拨打电话
                    BaseUtil.callPhone(SettingActivity.this, tel);
                }
                fxdialog.dismiss();
            }

            @Override
            public void onLeftBtn(int floag) {
                fxdialog.dismiss();
            }
        };
        // The answer arrives through getSettingInfo; until then tel is unset and the service row
        // opens no dialog.
        presenter.getPhone();


        //如果是授权登陆获取的用户就没有修改密码
        if (!StringUtil.isEmpty(UserInfo.getInstance().getUser().getOpenId())) {
            pwdLine.setVisibility(View.GONE);
            pwdLine1.setVisibility(View.GONE);
            alertPwd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.policy, R.id.agreement, R.id.alert_pwd, R.id.set_logout, R.id.set_service, R.id.set_updata, R.id.set_about, R.id.btn_exitapp, R.id.set_opinion, R.id.tv_pay_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.policy://隐私政策
                ZpJumpUtil.getInstance().startWebActivity(context, Constants.URL_PRIVACY_POLICY, "隐私政策");
                break;
            case R.id.agreement://用户协议
                ZpJumpUtil.getInstance().startWebActivity(context, Constants.URL_USER_AGREEMENT, "用户协议");
                break;
            case R.id.alert_pwd://修改密码
                // Changing the password needs a logged-in user; anyone else is sent to the login
                // screen instead. Feedback below follows the same rule.
                if (UserInfo.getInstance().isUser()) {
                    ZpJumpUtil.getInstance().startBaseActivity(context, AlertPwdActivity.class);
                } else {
                    ZpJumpUtil.getInstance().startBaseActivity(context, LoginActivity.class);
                }
                break;
            case R.id.set_logout://注销账号
                goToPage(LogoutExplainActivity.class);
                break;
            case R.id.set_service://客服
                // The dialog opens only once a non-empty number has arrived, with the number as
                // its title, the message hidden and flag 1 so that the right button dials.
                if (!StringUtil.isEmpty(tel)) {
                    fxdialog.setTitle(tel);
                    fxdialog.setRightBtnText(R.string.fx_btn_call);
                    fxdialog.setMessageHide(View.GONE);
                    fxdialog.setFlag(1);
                    fxdialog.show();
                }
                break;
            case R.id.set_opinion://意见反馈
                if (UserInfo.getInstance().isUser()) {
                    ZpJumpUtil.getInstance().startBaseActivity(context, OpinionActivity.class);
                } else {
                    ZpJumpUtil.getInstance().startBaseActivity(context, LoginActivity.class);
                }
                break;
            case R.id.set_updata://版本更新
                presenter.checkUpdateOrNotAuto(this);
                break;
            case R.id.set_about://关于我们
                ZpJumpUtil.getInstance().startWebActivity(context, Constants.aboutUrl, "关于我们");
                break;
            case R.id.btn_exitapp://退出登录
                // A new confirmation dialog is built on each tap. Its right button clears the
                // login, finishes the main client activity and this one, then opens the login
                // page.
                FxDialog dialog = new FxDialog(context) {
                    @Override
                    public void onRightBtn(int flag) {
                        UserInfo.getInstance().exitLogin();
                        ActivityUtil.getInstance().finishActivity(MainClientActivity.class);
                        SettingActivity.this.finish();
                        SettingActivity.this.goToPage(LoginActivity.class);
                    }
                };
                dialog.setTitle(R.string.fx_dia_exit_login);
                dialog.show();
                break;
            case R.id.tv_pay_password://支付密码
                // If the user already has a pay password, this opens the screen for the existing
                // password; otherwise the authentication page comes first.
                if (UserInfo.getInstance().getUser().isSetPayPassword()) {
                    goToPage(PayPasswordOldActivity.class);
                } else {
                    goToPage(AuthenticationActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Written only by getSettingInfo and read by the service click and the dialog's dial action.
     */
    private String tel;

    @Override
    public void getSettingInfo(String phone) {
        tel = phone;
        // An empty number leaves the row's right text as it was, but tel is still overwritten.
        if (!StringUtil.isEmpty(phone)) {
            setService.setRightText(tel);
        }
    }

    protected String message;

    /**
     * 版本更新回调
     *
     * @param model    model
     * @param onUpdate listener
     */
    @Override
    public void checkUpdateOrNotAuto(BaseEntity<BeUpdate> model, OnUpdateListener onUpdate) {
        // A null entity means the installed version is current; the listener is told through
        // onUpdateCancel(0).
        if (null == model.entity) {//最新版本，没有更新
            onUpdate.onUpdateCancel(0);
            return;
        }
        // Set before the version check below, so it can change even when no update follows.
        isMustUpdate = model.entity.isForceUpdateFlag() == 1;
        // Stops unless the server's code number is higher than the installed one, and in that case
        // the listener is not notified. For example, server 12 against installed 12 returns here,
        // while server 13 goes on to UpdateManager.
        if (model.entity.getCodeNumber() <= BaseUtil.getVersionCode(context)) {
            return;
        }
        message = model.entity.getContent();
        UpdateManager manager = new UpdateManager(isMustUpdate, message, this, onUpdate);
        manager.doUpdate(model.entity);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's work before the base teardown runs.
        presenter.onUnsubscribe();
        super.onDestroy();
    }


    /**
     * 彩蛋触发
     *
     * @param view View
     */
    @OnClick(R.id.tool_title)
    public void onImgClicked(View view) {
        // Counts each short tap on the title.
        egg++;
    }

    @OnLongClick(R.id.tool_title)
    public boolean onImgLongClicked(View view) {
        // The configuration screen opens only when exactly five taps came before the long press.
        // The counter resets in every case, so six taps followed by a long press fail and five new
        // taps are needed.
        if (egg == 5) {
            goToPage(AppConfigurationActivity.class);
        }
        egg = 0;
        // Returning true consumes the long press, so it is not also counted as a tap.
        return true;
    }
}
