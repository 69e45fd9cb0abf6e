/*
 * Text entry screen used for three purposes picked by the "_type" extra: sending feedback with
 * contact details (-1, the default), editing a store description passed in "_message" (1), or
 * adding text with a 500-character limit (2). onCreate sets title, hint and limit for the type,
 * then installs the length filter and a live "n/max" counter. The title bar's right button runs
 * submitDate, which either sends feedback through OpinionPerenter, whose reply arrives in
 * commitStatus, or returns the trimmed text as "_message" with RESULT_OK.
 */
package com.valbevik.xdy.agency.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.OpinionPerenter;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.view.OpinionView;
import com.valbevik.xdy.agency.watcher.FxText;

/**
 * 意见反馈
 */
public class OpinionActivity extends FxActivity implements OpinionView {

    OpinionPerenter perenter;
    private int type;//-1 意见反馈 1店铺介绍 2我来完善
    /**
     * Counter text, for example 12 typed characters under the 200 limit give "12/200".
     */
    private String countFormat = "%s/%s";
    /**
     * Has to be set before the filter is built; type 2 raises it to 500 first.
     */
    private int maxLength = 200;//最大长度
    @BindView(R.id.et_opinion)
    EditText etOpinion; //反馈内容
    @BindView(R.id.et_contact)
    EditText et_contact; //联系方式
    @BindView(R.id.tv_opinion_num)
    TextView tvOpinionNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        perenter = new OpinionPerenter(this, this);
        type = getIntent().getIntExtra("_type", -1);
        if (type == -1) {
            mTitleBar.initTitleBer(context, R.string.fx_tit_setting_opinion);
            et_contact.setVisibility(View.VISIBLE);
            etOpinion.setHint(R.string.fx_hind_opinion);
        } else if (type == 1) {
            mTitleBar.initTitleBer(context, R.string.fx_tit_store_message);
            String message = getIntent().getStringExtra("_message");
            etOpinion.setHint(R.string.fx_hint_store_message);
            // Prefilled text puts the cursor at its end and sets the counter itself, because the
            // text watcher is added later and never sees this setText.
            if (message != null && !"".equals(message)) {
                etOpinion.setText(message);
                etOpinion.setSelection(message.length());
                tvOpinionNum.setText(String.format(countFormat, message.length(), maxLength));
            }
        } else if (type == 2) {
            mTitleBar.initTitleBer(context, "我来完善");
            etOpinion.setHint("每添加一句，会使我们的检测更加准确。");
            maxLength = 500;
        }
        mTitleBar.setTitleBarClick(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                submitDate();
            }
        });
        // Built after the type branch, so the 500 limit for type 2 takes effect.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};//限制长度
        // Initial counter, for example "0/500" for type 2 with no text.
        tvOpinionNum.setText(String.format(countFormat, etOpinion.getText().length(), maxLength));
        etOpinion.setFilters(filters);
        etOpinion.addTextChangedListener(new FxText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) tvOpinionNum.setText(String.format(countFormat, s.length(), maxLength));
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_opinion);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.right_btn).setTitle(R.string.fx_text_commit);
        return super.onCreateOptionsMenu(menu);
    }

    public void submitDate() {
        // Checked after trimming, so text made only of spaces is treated as empty.
        if (StringUtil.isEmpty(etOpinion.getText().toString().trim())) {
            showToast("请填写信息后再提交！");
            return;
        }
        // A type other than -1, 1 or 2 passes the empty check and then does nothing.
        if (type == -1) {
            // The screen stays open until the presenter answers through commitStatus.
            perenter.commitOpinion(etOpinion.getText().toString().trim(), this, et_contact.getText().toString().trim());
        } else if (type == 1 || type == 2) {
            Intent intent = new Intent();
            intent.putExtra("_message", etOpinion.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finishActivity();
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the presenter's subscriptions before the activity is torn down.
        perenter.onUnsubscribe();
        super.onDestroy();
    }

    /**
     * Shows the status text from the presenter and closes the screen.
     */
    @Override
    public void commitStatus(String status) {
        ToastUtil.showToast(context, status);
        finishActivity();
    }

}
