package com.valbevik.xdy.agency.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;

/**
 * 网页：打开 "_url" 的页面，标题取 "_title"
 */
public class WebActivity extends FxActivity {
    protected WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(bundle == null ? "" : bundle.getString("_title"));
        onBack();
        loadPage(bundle == null ? "" : bundle.getString("_url"));
    }

    protected void loadPage(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
