package com.valbevik.xdy.agency.ui.web;

import android.view.View;

import com.valbevik.xdy.agency.R;

/**
 * 阅读条款：看完后点"已阅读并同意"，以 RESULT_OK 返回给打开它的页面
 */
public class ReadWebActivity extends WebActivity {

    @Override
    protected void initView() {
        super.initView();
        View agree = findViewById(R.id.tv_agree);
        agree.setVisibility(View.VISIBLE);
        agree.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
