/*
 * Holds one notice or message entry, with read-only getters. Its id is also used to build the
 * server URLs for the notice detail page and the message detail page.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.contants.AppInfo;

public class NoticeItemBean {
    /**
     * id : 630bc62183cc4bde8d49c6892baa6bed
     * addTime : 2018-06-06 09:12:42
     * content : <p>1111</p>
     * shopIds : ,cc09a4d591534b7bb52a4c2eb496193d,
     * isDel : 0
     * noticeTypeId : 1
     * detailUrl :
     * readNum : 0
     */

    private String id;
    private String addTime;
    private String content;
    private String coverUrl;
    private String detailUrl;
    private String readNum;
    private String title;

    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getId() {
        return id;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getDetailUrlStr() {
        // The URL is built from the AppInfo base URL and id, not from the detailUrl field; id
        // "abc" gives base + "v1/notice/noticeDetail?noticeId=abc".
        return AppInfo.getUrl() + "v1/notice/noticeDetail?noticeId=" + id;
    }

    public String getMessageUrl() {
        // Uses the same id with the message detail path, so this one bean serves both notices and
        // messages.
        return AppInfo.getUrl() + "v1/message/messageDetail?messageId=" + id;
    }
}
