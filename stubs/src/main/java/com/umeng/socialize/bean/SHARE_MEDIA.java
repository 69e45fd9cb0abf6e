/* Stand-in for the Umeng share SDK's SHARE_MEDIA, which is not served: the platforms this app names, each with the label the share board shows. */
package com.umeng.socialize.bean;

/**
 * 分享/登录平台。
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    QQ("QQ"),
    QZONE("QQ空间"),
    SINA("新浪微博");

    /** 分享面板上显示的名称。 */
    public final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }
}
