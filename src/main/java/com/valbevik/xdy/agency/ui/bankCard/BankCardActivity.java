/*
 * Collects and shows the user's bank-card details for withdrawals. onCreate registers with
 * EventBus, builds a BankCardPresenter and asks it for saved data. A flag-0 reply fills the form
 * and locks it read-only, while flag 1 means a submission went through and opens
 * BankSubmitSucceedActivity. Otherwise the user picks a bank from BankSelectDialog and a province
 * plus area in BankCitySelectActivity, which answers with a BeEventCatyBean event that DataEvent
 * handles. submit reads gender, bankAcctType, selItemBean, the two region codes and the text
 * fields, and passes them to the presenter.
 */
package com.valbevik.xdy.agency.ui.bankCard;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BankDataBean;
import com.valbevik.xdy.agency.bean.BaseSelItemBean;
import com.valbevik.xdy.agency.bean.BeEventCatyBean;
import com.valbevik.xdy.agency.dialog.BankSelectDialog;
import com.valbevik.xdy.agency.presenter.BankCardPresenter;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定银行卡/提现信息维护
 */
public class BankCardActivity extends FxActivity {
    //性别
    private String gender = "男";
    //账户类型 1:公户，2：私户
    private String bankAcctType = "1";

    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_sel_area)
    TextView tv_sel_area;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_bank_card)
    EditText et_bank_card;

    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.tv_gender)
    TextView tv_gender;//显示性别

    @BindView(R.id.rb_public)
    RadioButton rb_public;
    @BindView(R.id.rb_private)
    RadioButton rb_private;
    @BindView(R.id.tv_bankAcctType)
    TextView tv_bankAcctType;//显示银行账户类型

    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * areaCode and provCode stay null until DataEvent receives the region chosen in
     * BankCitySelectActivity, and submit sends whatever they hold.
     */
    private String areaCode;//区县编码
    private String provCode;//省份编码
    private BankSelectDialog bankSelectDialog;//选择银行
    /**
     * Bank picked in bankSelectDialog; submit takes the bank code and name from this object, not
     * from tv_bank's text.
     */
    BaseSelItemBean selItemBean;
    BeEventCatyBean beEventCatyBean;
    private BankCardPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bank_card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps the activity from being registered twice on the default
        // bus; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new BankCardPresenter(this);
        mTitleBar.initTitleBer(context);

        // Requests existing card data at once; the reply comes back through httpSucceed with flag
        // 0.
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.getBankData();
    }

    @OnClick({R.id.tv_sel_area, R.id.tv_save, R.id.tv_bank})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bank://开户行选择
                // The dialog is built on the first tap and reused afterwards, so later taps show
                // the same instance.
                if (bankSelectDialog == null) {
                    bankSelectDialog = new BankSelectDialog(context) {
                        @Override
                        public void selectCallback(BaseSelItemBean itemBean) {
                            super.selectCallback(itemBean);
                            // Stores the whole item so submit can later read its code and name.
                            BankCardActivity.this.selItemBean = itemBean;
                            BankCardActivity.this.tv_bank.setText(itemBean.name);
                        }
                    };
                }
                bankSelectDialog.show();
                break;
            case R.id.tv_sel_area://区县选择
                // Nothing is returned to this call; the chosen region comes back as a
                // BeEventCatyBean event handled by DataEvent.
                goToPage(BankCitySelectActivity.class);
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to tv_sel_area. The label is the province name
     * followed directly by the area name, and both codes come from the same event, so a later
     * event replaces both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventCatyBean beEventCatyBean) {
        this.beEventCatyBean = beEventCatyBean;
        tv_sel_area.setText(beEventCatyBean.proyBean.name + beEventCatyBean.areaBean.name);
        areaCode = beEventCatyBean.areaBean.code;
        provCode = beEventCatyBean.proyBean.code;
    }

    @OnCheckedChanged({R.id.rb_man, R.id.rb_woman, R.id.rb_public, R.id.rb_private})
    public void onRadioCheck(CompoundButton view, boolean isChanged) {
        switch (view.getId()) {
            case R.id.rb_man://男
                if (isChanged) {
                    gender = "男";
                }
                break;
            case R.id.rb_woman://女
                if (isChanged) {
                    gender = "女";
                }
                break;
            case R.id.rb_public://公户
                if (isChanged) {
                    bankAcctType = "1";
                }
                break;
            case R.id.rb_private://私户
                if (isChanged) {
                    bankAcctType = "2";
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast: first the
     * required fields through CheckUtil.checkEditText, then the ID card, mobile number and bank
     * card number. Only when all of them pass does it read the name and send everything, with
     * gender, account type, bank and both region codes, to the presenter.
     */
    public void submit() {
        if (!CheckUtil.checkEditText(context, et_name, et_id_card, et_phone, tv_bank, et_bank_card, tv_sel_area)) {
            return;
        }
        String id_card = CheckUtil.getTextString(et_id_card);
        if (!Validator.isIDCard(id_card)) {
            showToast("请输入正确的身份证号码");
            return;
        }

        String cardPhone = CheckUtil.getTextString(et_phone);
        if (!StringUtil.mobilePhone(cardPhone, false)) {
            showToast(getString(R.string.fx_input_phone_));
            return;
        }

        String cardNumber = CheckUtil.getTextString(et_bank_card);
        if (!Validator.checkBankCard(cardNumber)) {
            showToast("请输入正确的银行卡号");
            return;
        }
        String name = CheckUtil.getTextString(et_name);
        // selItemBean is set only by the bank dialog callback.
        String bankCode = selItemBean.code;
        String bankName = selItemBean.name;
        presenter.submitBankData(gender, cardNumber, name, id_card, cardPhone, bankCode, bankName, bankAcctType, provCode, areaCode);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // flag 1 is the reply to a submit; flag 0 is the reply to the getBankData request made in
        // httpData.
        if (flag == 1) {
            goToPage(BankSubmitSucceedActivity.class);
        } else if (flag == 0) {//初始化数据
            BankDataBean bean = (BankDataBean) object;
            // Saved data makes the form read-only. The inputs are disabled, the radio pairs are
            // swapped for plain text labels, and tv_save is hidden so nothing can be submitted
            // again from this screen.
            setViewFocusable(et_name, et_id_card, et_phone, tv_bank, et_bank_card, tv_sel_area);
            et_name.setText(bean.cardName);
            et_id_card.setText(bean.certId);
            et_phone.setText(bean.telNo);
            tv_bank.setText(bean.bankName);
            et_bank_card.setText(bean.cardId);
            // The trailing space is added here; for example, provName "A" and areaName "B" show as
            // "AB ".
            tv_sel_area.setText(bean.provName + bean.areaName + " ");

            rb_man.setVisibility(View.GONE);
            rb_woman.setVisibility(View.GONE);

            rb_public.setVisibility(View.GONE);
            rb_private.setVisibility(View.GONE);

            tv_gender.setText(bean.gender);
            tv_gender.setVisibility(View.VISIBLE);

            tv_bankAcctType.setText(bean.getBankAcctTypeStr());
            tv_bankAcctType.setVisibility(View.VISIBLE);

            tv_save.setVisibility(View.GONE);
        }
    }

    //设置为不可编辑
    public void setViewFocusable(TextView... views) {
        for (TextView v : views) {
            v.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter to unsubscribe and leaves the bus before super.onDestroy, so
        // DataEvent is no longer delivered to this activity.
        presenter.onUnsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
