package com.valbevik.xdy.agency.contants;

/**
 * 服务器上的 h5 页面地址（在配置的服务器地址下）
 */
public class Constants {

    private static final String H5 = AppInfo.getUrl() + "h5/";

    /** 用户协议 */
    public static final String URL_USER_AGREEMENT = H5 + "userAgreement.html";
    /** 隐私政策 */
    public static final String URL_PRIVACY_POLICY = H5 + "privacyPolicy.html";
    /** 服务条款（注册时阅读） */
    public static final String userAgreement = H5 + "serviceTerms.html";
    /** 关于我们 */
    public static final String aboutUrl = H5 + "about.html";
    /** 下载/邀请页，后面拼接用户id */
    public static final String URL_SHARE = H5 + "download.html?userId=";
    /** 物流状态，后面拼接订单id */
    public static final String URL_LOGISTICS = H5 + "logistics.html?orderId=";
    /** 积分规则 */
    public static final String URL_INTEGRAL_RULE = H5 + "integralRule.html";
    /** 会员介绍 */
    public static final String URL_MEMBER_INTRO = H5 + "memberIntro.html";
    /** 返佣规则 */
    public static final String URL_REBATE_RULE = H5 + "rebateRule.html";
    /** 检测免责声明 */
    public static final String URL_INSPECTION_DISCLAIMER = H5 + "inspectionDisclaimer.html";
}
