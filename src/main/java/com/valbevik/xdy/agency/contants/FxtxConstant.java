package com.valbevik.xdy.agency.contants;

/**
 * 第三方平台（友盟分享）的 appId / 密钥，发布前替换为正式值
 */
public class FxtxConstant {
    public static final String WEIXIN_SECRET = "YOUR_WEIXIN_SECRET";
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    public static final String QQ_APPKEY = "YOUR_QQ_APPKEY";
    public static final String SINA = "YOUR_SINA_APPKEY";
    public static final String SINA_APPSECRET = "YOUR_SINA_APPSECRET";
    public static final String SINA_URL = "http://sns.whalecloud.com";
}
