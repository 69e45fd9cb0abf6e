/*
 * Runs a registration form with a nickname, a password entered twice, a phone number, an SMS code
 * and an agreement toggle. Pressing register runs isEdit and then checkInfo, and only if both pass
 * does it hand the four values to RegisterPresenter. Requesting a code checks the phone, starts
 * the TimeCount on the code button and asks the presenter to send the code. Outcomes come back
 * through requestError: type 1 returns the nickname to the caller as _title and closes, and type 2
 * stops the countdown.
 */
package com.valbevik.xdy.agency.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.presenter.RegisterPresenter;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeCount;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

public class RegisterActivity extends FxActivity {

  @BindView(R.id.password)
  EditText password;
  @BindView(R.id.password1)
  EditText password1;
  @BindView(R.id.rb_yan1)
  CheckBox rbYan1;
  @BindView(R.id.rb_yan2)
  CheckBox rbYan2;
  @BindView(R.id.user_name)
  EditText userName;
  @BindView(R.id.ed_checkcode)
  EditText edCheckcode;
  @BindView(R.id.ed_phone)
  EditText edPhone;
  @BindView(R.id.tv_code)
  TextView tvCode;
  @BindView(R.id.text_protocol)
  TextView textProtocol;
  @BindView(R.id.agree)
  ImageView agree;
  /**
   * Flipped only by the agree image; registration is refused while it is false.
   */
  private boolean isAgree = false;
  private TimeCount time;
  RegisterPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new RegisterPresenter(this);
    onBack();
    setTitle(R.string.fx_register);
    // TimeCount gets the code button with 60000 ms and 1000 ms. It starts on each code request and
    // is cancelled on error type 2 and in onDestroy.
    time = new TimeCount(tvCode, 60000L, 1000L);

    textProtocol.setText(Html.fromHtml(getString(R.string.fx_html_bank_protocol)));
    // Each eye box shows its own password field as plain text while checked; the cursor goes back
    // to the end after the input type changes.
    rbYan1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          password.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
          password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Selection.setSelection(password.getText(), password.getText().length()); //设置光标
      }
    });
    rbYan2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          password1.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
          password1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Selection.setSelection(password1.getText(), password1.getText().length()); //设置光标
      }
    });
  }

  @Override
  protected void initView() {
    setContentView(R.layout.activity_register);
    isShake = false;
  }

  @OnClick({R.id.btn_register, R.id.text_protocol, R.id.tv_code, R.id.agree})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_register: //注册
        // isEdit runs first, so field errors are reported before the agreement check in checkInfo.
        // The arguments go in the order name, password, phone, code.
        if (isEdit() && checkInfo()) {
          presenter.register(userName.getText().toString(), password.getText().toString(), edPhone.getText().toString(), edCheckcode.getText().toString());
        }
        break;
      case R.id.text_protocol: //用户协议
        ZpJumpUtil.getInstance().startWebActivity(context, Constants.userAgreement, "用户协议");
        break;
      case R.id.tv_code: //获取验证码
        // The phone is validated untrimmed but sent trimmed; the countdown starts before the
        // request so the button reacts at once.
        if (StringUtil.mobilePhone(edPhone.getText().toString(), false)) {
          time.start();
          presenter.getSmsCode(edPhone.getText().toString().trim());
        } else {
          ToastUtil.showToast(context, getString(R.string.fx_input_phone));
        }
        break;
      case R.id.agree: //同意协议
        // Toggles the flag and swaps the icon; ico_room_deal2 marks the agreed state.
        if (isAgree) {
          isAgree = false;
          agree.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ico_room_deal));
        } else {
          isAgree = true;
          agree.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ico_room_deal2));
        }
        break;
    }
  }

  public boolean checkInfo() {
    // Rejects the form while the agreement is not accepted.
    if (!isAgree) {
      ToastUtil.showToast(context, getString(R.string.fx_book_agree));
      return false;
    }
    if (!password.getText().toString().equals(password1.getText().toString())) {
      ToastUtil.showToast(context, getString(R.string.fx_toast_matching_pwd));
      return false;
    }
    return true;
  }

  /**
   * Stops at the first failure with its own message, checking in order: nickname, password,
   * length, repeat entry, match, phone, code.
   */
  public boolean isEdit() {
    if (StringUtil.isEmptyTv(userName)) {
      ToastUtil.showToast(context, getString(R.string.fx_input_nickname));
      return false;
    }
    if (StringUtil.isEmptyTv(password)) {
      ToastUtil.showToast(context, getString(R.string.fx_hint_checkcode));
      return false;
    }
    // Passwords shorter than six characters are rejected: 12345 (length 5) fails and 123456
    // passes.
    if (password.length() < 6) {
      ToastUtil.showToast(this, R.string.fx_hint_password_long);
      return false;
    }
    if (StringUtil.isEmptyTv(password1)) {
      ToastUtil.showToast(context, getString(R.string.fx_input_pwd1));
      return false;
    }
    if (!password.getText().toString().equals(password1.getText().toString())) {
      ToastUtil.showToast(context, getString(R.string.fx_input_pwd2));
      return false;
    }
    if (!StringUtil.mobilePhone(edPhone.getText().toString(), false)) {
      ToastUtil.showToast(context, getString(R.string.fx_input_phone));
      return false;
    }
    if (StringUtil.isEmptyTv(edCheckcode)) {
      ToastUtil.showToast(context, getString(R.string.fx_input_code));
      return false;
    }
    return true;
  }

  @Override
  public void requestError(int type, String message) {
    // The base class handles the message first; the type then selects the follow-up.
    super.requestError(type, message);
    if (type == 1) {
      // Type 1 returns the nickname as _title with RESULT_OK and closes the screen.
      Intent intent = new Intent();
      intent.putExtra("_title", userName.getText().toString());
      setResult(Activity.RESULT_OK, intent);
      finishActivity();
    } else if (type == 2) {
      // Type 2 calls cancel to stop the ticks, then calls onFinish directly so the code button
      // takes its finished state at once.
      time.cancel();
      time.onFinish();
    }
  }

  @Override
  protected void onDestroy() {
    // The presenter is unsubscribed and the timer cancelled before the base class teardown.
    presenter.onUnsubscribe();
    time.cancel();
    super.onDestroy();
  }
}
