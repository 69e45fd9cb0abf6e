package com.valbevik.xdy.agency.contants;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.ui.XDYApplication;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StringUtil;

/**
 * 应用配置：服务器地址、公司id（可在 AppConfigurationActivity 修改）和运行中共用的状态。
 */
public class AppInfo {

    /**
     * 分享页地址（服务器上的 h5 页面），参数依次为 用户id、类型（1商品 2课程 3检测）、对象id
     */
    public static final String SHARE_BASE_URL = getUrl() + "h5/share.html?userId=%s&type=%s&id=%s";

    /**
     * 当前选择的店铺id
     */
    public static String selShopId = "";
    /**
     * 当前选择店铺的店主用户id
     */
    public static String selShopUserId = "";
    /**
     * 是否支持在线支付（购物车结算时由服务器返回）
     */
    public static boolean isPay;
    /**
     * 下单是否需要填写地址（购物车结算时由服务器返回）
     */
    public static boolean needInputAddress;
    /**
     * 是否安装了微信
     */
    public static boolean isWxApp;

    /**
     * 服务器地址（以"/"结尾），未配置时用 R.string.base_url
     */
    public static String getUrl() {
        String url = new SpUtil().getBaseUrl();
        return StringUtil.isEmpty(url) ? XDYApplication.getInstance().getString(R.string.base_url) : url;
    }

    /**
     * 公司id，未配置时用 R.string.company_id
     */
    public static String getCompanyId() {
        String id = new SpUtil().getCompanyId();
        return StringUtil.isEmpty(id) ? XDYApplication.getInstance().getString(R.string.company_id) : id;
    }

    /**
     * 小程序类型 0：正式版 1：测试版 2：体验版，未配置时为正式版
     */
    public static int getWeChatType() {
        int type = new SpUtil().getWeChatType();
        return type < 0 ? 0 : type;
    }

    /**
     * 当前选择店铺的店主用户id；未选择店铺时（本应用没有选店铺的界面）为当前登录用户
     */
    public static String getSelShopUserId() {
        return StringUtil.isEmpty(selShopUserId) ? UserInfo.getInstance().getUserId() : selShopUserId;
    }
}
