package com.valbevik.xdy.agency.custom.textview;

import java.io.Serializable;

/**
 * 公告 / 服务说明：标题、内容、链接
 */
public class BeNotice implements Serializable {

    private String id;
    public String title;
    private String content;
    private String url;

    public BeNotice() {
    }

    public BeNotice(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
