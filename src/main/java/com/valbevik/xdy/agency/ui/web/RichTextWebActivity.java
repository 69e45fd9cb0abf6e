package com.valbevik.xdy.agency.ui.web;

/**
 * 富文本：把 "_url" 里的 HTML 内容直接显示出来
 */
public class RichTextWebActivity extends WebActivity {

    @Override
    protected void loadPage(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
