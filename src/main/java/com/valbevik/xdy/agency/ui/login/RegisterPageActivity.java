/*
 * A registration screen that switches between a personal form and a business form, validates the
 * inputs, and passes them to RegisterPagePresenter. onCreate builds the presenter, shows the
 * personal form, requests the company type list, and prepares the SMS countdown and the type
 * picker. After that, onClick handles every button. Replies come back by flag through httpSucceed
 * and httpSucceedList. Results from the address picker (1001) and the agreement page (1002) come
 * back through onActivityResult, and the 1002 result is the only place isAgree becomes true. After
 * a successful registration, the phone and the form type are returned to the caller as the
 * activity result.
 */
package com.valbevik.xdy.agency.ui.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.bean.BeContent;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.presenter.RegisterPagePresenter;
import com.valbevik.xdy.agency.ui.address.ProvinceActivity;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeCount;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页
 */
public class RegisterPageActivity extends FxActivity {
    @BindView(R.id.ll_com)
    LinearLayout llCom;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.ed_nickname)
    EditText ed_nickname;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.password)
    EditText etPassword;
    @BindView(R.id.password1)
    EditText etPassword1;
    @BindView(R.id.et_referralCode)
    EditText etReferralCode;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.tv_comType)
    TextView tvComType;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_detailedAddress)
    EditText etDetailedAddress;
    @BindView(R.id.agree)
    ImageView agree;
    /**
     * Set to true only when the agreement page returns RESULT_OK, and never reset to false.
     */
    private boolean isAgree = false;//是否同意了协议
    private RegisterPagePresenter presenter;
    /**
     * true=个人注册，false=企业注册
     */
    private boolean registerType = true;
    private TimeCount time;//计时器工具
    /**
     * Created once in onCreate and updated field by field on each address result, so the same
     * object goes to the province picker and is read by business registration.
     */
    private BeAdd beAddress;//地址
    /**
     * Stays null until an entry is chosen in the company type picker.
     */
    private String companyTypeId;//企业类型ID
    private OptionsPickerView pvOptions;
    /**
     * Shared by the picker and httpSucceedList, which appends to it.
     */
    private ArrayList<BeContent> comTypeList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register_page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RegisterPagePresenter(this);
        onBack();
        setTitle(R.string.fx_register);
        beAddress = new BeAdd();
        // Starts in personal mode, so llCom is hidden and the person tab is marked before any
        // click.
        initRegisterState(true);
        // Requests data with argument 1; entries that httpSucceedList later receives under flag 2
        // are appended to comTypeList.
        presenter.httpGetDiaList(1);

        // Bound to tvCode, started only after the phone number passes its check, and cancelled in
        // onDestroy.
        time = new TimeCount(tvCode, 60000, 1000);
        //企业类型选择器
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards the chosen index against the list bounds; for example, index 0 on an
                // empty list returns without touching tvComType or companyTypeId.
                if (options1 < 0 || options1 >= comTypeList.size()) return;
                tvComType.setText(comTypeList.get(options1).getContent());
                companyTypeId = comTypeList.get(options1).getId();
            }
        }).build();
        pvOptions.setPicker(comTypeList);
    }

    /**
     * true sets personal mode and false sets business mode: it sets registerType, hides llCom in
     * personal mode and shows it in business mode, and gives the active tab the bottom drawable
     * while clearing it on the other.
     */
    public void initRegisterState(boolean type) {
        if (type) {
            //切换成个人注册
            registerType = true;
            llCom.setVisibility(View.GONE);
            tvPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.draw_app_bottom);
            tvEnterprise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            //切换成企业注册
            registerType = false;
            llCom.setVisibility(View.VISIBLE);
            tvEnterprise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.draw_app_bottom);
            tvPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Every listed id lands here and is told apart by getId; the agree icon and the protocol text
     * both open the agreement page rather than toggling consent directly.
     */
    @OnClick({R.id.tv_person, R.id.tv_enterprise, R.id.tv_area, R.id.tv_code, R.id.tv_comType, R.id.btn_affirm, R.id.agree, R.id.text_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_person://切换成个人注册
                initRegisterState(true);
                break;
            case R.id.tv_enterprise://切换成企业注册
                initRegisterState(false);
                break;
            case R.id.agree://阅读协议
            case R.id.text_protocol:
                // Request code 1002 lets onActivityResult mark the agreement as read when that
                // page returns RESULT_OK.
                ZpJumpUtil.getInstance().startReadWebActivity(context, Constants.userAgreement, "乐购商城服务条款", 1002);
                break;
            case R.id.tv_area://所在地区
                // Passes the current address object, and the choice comes back under request code
                // 1001.
                ZpJumpUtil.getInstance().startProvinceActivity(this, ProvinceActivity.class, beAddress, 1001);
                break;
            case R.id.tv_code://获取验证码
                // The countdown starts before the send request, and only for a number accepted by
                // StringUtil.mobilePhone; otherwise only a toast is shown.
                if (StringUtil.mobilePhone(edPhone.getText().toString(), false)) {
                    time.start();
                    // 获取注册的验证码
                    presenter.httpSendSmsCodeNew(edPhone.getText().toString().trim(), true);
                } else {
                    ToastUtil.showToast(context, getString(R.string.fx_input_phone));
                }
                break;
            case R.id.btn_affirm:
                if (registerType) {
                    //个人注册
                    if (!isAgree) {
                        // In personal mode, consent is checked before any field, and a HintDialog
                        // whose right button opens the agreement page is shown in place of a
                        // toast.
                        new HintDialog(context) {
                            @Override
                            public void onRightBtn(int flag) {
                                super.onRightBtn(flag);
                                ZpJumpUtil.getInstance().startReadWebActivity(context, Constants.userAgreement, "乐购商城服务条款", 1002);
                            }
                        }.setLeftGone().setTitleAndMessage("温馨提示", "注册前请阅读《乐购商城服务条款》").show();
                        return;
                    }
                    // The nickname is checked only in this branch; business mode neither checks it
                    // nor sends it.
                    if (!(CheckUtil.checkEditText(context, ed_nickname, edPhone
                            , etAuthCode, etPassword, etPassword1))) return;
                    if (!isEdit()) return;
                    presenter.httpIndividualRegistration(ed_nickname.getText().toString().trim()
                            , etPassword.getText().toString().trim(), edPhone.getText().toString().trim()
                            , etAuthCode.getText().toString().trim(), etReferralCode.getText().toString().trim());
                } else {
                    //企业注册
                    if (!(CheckUtil.checkEditText(context
                            , edPhone, etAuthCode, etPassword, etPassword1
                            , etCompanyName, etContacts, tvComType, tvArea, etDetailedAddress))) {
                        return;
                    }
                    // In business mode the order is reversed: the fields are checked first, then
                    // consent, with a plain toast.
                    if (!isAgree) {
                        ToastUtil.showToast(context, getString(R.string.fx_book_agree));
                        return;
                    }
                    if (!isEdit()) return;
                    // companyTypeId and the three address ids come from the picker and the address
                    // result, not from text fields.
                    presenter.httpBusinessRegistration(edPhone.getText().toString().trim()
                            , etPassword.getText().toString().trim(), etAuthCode.getText().toString().trim()
                            , etCompanyName.getText().toString().trim(), etContacts.getText().toString().trim()
                            , companyTypeId, beAddress.getProvinceId(), beAddress.getCityId()
                            , beAddress.getDistrictId(), etDetailedAddress.getText().toString().trim()
                            , etReferralCode.getText().toString().trim());
                }
                break;
            case R.id.tv_comType://企业类型
                pvOptions.show();
                break;
        }
    }

    /**
     * 判断两个密码是否相同，需要不少于6位
     */
    public boolean isEdit() {
        // The length is taken from the trimmed text, the same value that is sent.
        if (etPassword.getText().toString().trim().length() < 6) {
            ToastUtil.showToast(this, R.string.fx_hint_password_long);
            return false;

        }
        // The match compares untrimmed text, so "abc123 " and "abc123" count as different even
        // though both pass the length check.
        if (!etPassword.getText().toString().equals(etPassword1.getText().toString())) {
            ToastUtil.showToast(context, getString(R.string.fx_input_pwd2));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves the address and the agreement
        // state unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1001://地址选择
                // Copies each id and name into the existing beAddress rather than replacing it, so
                // the object handed to the picker stays the one in use.
                BeAdd bean = (BeAdd) data.getSerializableExtra("_object");
                if (bean == null) return;
                beAddress.setCityId(bean.getCityId());
                beAddress.setProvinceId(bean.getProvinceId());
                beAddress.setDistrictId(bean.getDistrictId());
                beAddress.setCityName(bean.getCityName());
                beAddress.setProvinceName(bean.getProvinceName());
                beAddress.setDistrictName(bean.getDistrictName());

                // The names are joined with no separator; for example, province "A", city "B" and
                // district "C" give "ABC".
                tvArea.setText(beAddress.getProvinceName() + beAddress.getCityName() + beAddress.getDistrictName());
                break;
            case 1002://阅读用户协议
                isAgree = true;
                // The icon change is only the visible sign; onClick reads the isAgree value set
                // just above.
                agree.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ico_choose_yes));
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        // Flag 1 answers the SMS request and flag 3 a registration; other flags are ignored here.
        if (flag == 1) {
            //验证码已发送
            ToastUtil.showToast(this, "验证码发送成功，请注意查收");
        } else if (flag == 3) {
            //注册成功
            Intent intent = new Intent();
            // The caller gets the untrimmed phone text under "_title" and the registerType boolean
            // under "_type".
            intent.putExtra("_title", edPhone.getText().toString());
            intent.putExtra("_type", registerType);
            setResult(RESULT_OK, intent);
            finishActivity();
        }
    }

    @Override
    public void httpSucceedList(int flag, List t, int isLastPage) {
        //企业类型列表
        if (flag == 2) {
            // Appends without clearing, so repeated deliveries under flag 2 add duplicate entries.
            comTypeList.addAll(t);
        }
    }

    @Override
    protected void onDestroy() {
        // time is null only if onCreate stopped before creating it; cancelling keeps the countdown
        // from outliving the screen.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
