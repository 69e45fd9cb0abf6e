/*
 * Settings screen for changing the server base URL, the company id and a mini-program type, then
 * restarting the app so they apply. onCreate fills the fields from AppInfo, shows fixed build text
 * and wires the controls. Reset and save both set the pending values and call saveAppUrl, whose
 * confirmation dialog stores them through SpUtil and restarts the process. A key field, checked
 * against a value derived from the current hour, reveals the stored login user data, which a long
 * press copies to the clipboard.
 */
package com.valbevik.xdy.agency.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.json.PrintJson;

import java.util.Date;

public class AppConfigurationActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_httpUrl)
    EditText etHttpUrl;
    @BindView(R.id.et_companyId)
    EditText et_companyId;
    @BindView(R.id.tv_egg)
    TextView tvEgg;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.show)
    TextView show;
    @BindView(R.id.userDetails)
    TextView userDetails;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * -1 means no type is chosen. The radio group sets 0, 1 or 2, and reset puts it back to -1
     * before saving.
     */
    public int miniProgramType = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_configuration);
    }

    /**
     * Values that saveAppUrl stores. Reset leaves them empty; save fills them from the fields, but
     * only after every check passes.
     */
    private String appCustomUrl = "";
    private String appCompanyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        etHttpUrl.setText(AppInfo.getUrl());
        // Moves the cursor to the end of the prefilled text.
        etHttpUrl.setSelection(etHttpUrl.getText().length());
        et_companyId.setText(AppInfo.getCompanyId());
        et_companyId.setSelection(et_companyId.getText().length());

        StringBuffer buffer = new StringBuffer();
        // The version and package lines are fixed text. Only the app name and the millisecond
        // timestamp are read at run time.
        buffer.append("\n版本名：0.4.3")
                .append("\n版本号：19")
                .append("\n包名：com.valbevik.xdy.csyp")
                .append("\n应用名：" + getString(R.string.app_name))
                .append("\n时间：" + new Date().getTime());
        tvEgg.setText(buffer.toString());

        reset.setOnClickListener(v -> {
            // Reset stores empty strings and -1 through the same confirmation dialog that save
            // uses.
            appCustomUrl = "";
            appCompanyId = "";
            miniProgramType = -1;
            saveAppUrl();
        });
        save.setOnClickListener(v -> {
            String httpUrl = etHttpUrl.getText().toString();
            String id = et_companyId.getText().toString();
            if (StringUtil.isEmpty(httpUrl)) {
                showToast("请输入访问路径");
                return;
            }
            if (StringUtil.isEmpty(id)) {
                showToast("请输入公司Id");
                return;
            }
            if (!httpUrl.startsWith("http")) {
                showToast("请输入正确的访问路径");
                return;
            }
            // The URL is known to be non-empty here, so substring(length - 1) is always its last
            // character.
            if (!httpUrl.substring(httpUrl.length() - 1).equalsIgnoreCase("/")) {
                showToast("路径需要以\"/\"结尾");
                return;
            }
            appCustomUrl = httpUrl;
            appCompanyId = id;
            saveAppUrl();
        });
        show.setOnClickListener(v -> {
            String key = etKey.getText().toString();
            if (!StringUtil.isEmpty(key)) {
                //判断是否在有效时间
                long dateTime = new Date().getTime() / 3600000 * 36;
                if (StringUtil.sameStr(key, String.valueOf(dateTime))) {
                    String sp = new SpUtil().getSpStr("login_user");
                    // The stored "login_user" string is split into lines by PrintJson and shown
                    // with one line per row.
                    String[] strings = PrintJson.printJson(sp);
                    StringBuffer jsonContent = new StringBuffer();
                    for (String s : strings) {
                        jsonContent.append("\n" + s);
                    }
                    userDetails.setText(jsonContent.toString());
                } else {
                    showToast("密钥验证失败，请重新获取");
                }
            } else
                showToast("请输入密钥");
        });
        userDetails.setOnLongClickListener(v -> {
            BaseUtil.clipboard(context, userDetails.getText().toString());
            showToast("复制成功");
            // Returning true consumes the long click, so no normal click follows it.
            return true;
        });
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Ids other than rb0 to rb2 leave miniProgramType unchanged.
            switch (checkedId) {
                case R.id.rb0:
                    miniProgramType = 0;
                    break;
                case R.id.rb1:
                    miniProgramType = 1;
                    break;
                case R.id.rb2:
                    miniProgramType = 2;
                    break;
            }
        });
    }

    public void saveAppUrl() {
        // Nothing is written until the right button is pressed. Then all three values are stored,
        // the launch intent is started with CLEAR_TOP, and the current process is killed so the
        // app comes back in a new process.
        new HintDialog(context) {
            @Override
            public void onRightBtn(int flag) {
                super.onRightBtn(flag);
                new SpUtil().setBaseUrl(appCustomUrl);
                new SpUtil().setCompanyId(appCompanyId);
                new SpUtil().setWeChatType(miniProgramType);
                Intent intent = AppConfigurationActivity.this.getPackageManager()
                        .getLaunchIntentForPackage(AppConfigurationActivity.this.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppConfigurationActivity.this.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }.setTitleAndMessage("修改提示", "点击确定后将重启应用").show();
    }
}
