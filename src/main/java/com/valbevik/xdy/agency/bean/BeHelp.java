package com.valbevik.xdy.agency.bean;

/**
 * 帮助文章：列表只显示标题，点击后用 content（富文本）打开网页。
 */
public class BeHelp {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
