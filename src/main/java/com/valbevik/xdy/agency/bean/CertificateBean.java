/*
 * Read-only holder for a certificate image URL, the member's user id and the logged-in member's
 * agency level id, exposed through getters only.
 */
package com.valbevik.xdy.agency.bean;

/**
 * 获取证书
 */
public class CertificateBean {

    /**
     * 获取证书图片路径
     */
    private String certificateUrl;

    /**
     * 会员userId
     */
    private String userId;

    /**
     * 当前登录会员的代理级别
     */
    private String agencyLevelId;

    public String getAgencyLevelId() {
        return agencyLevelId;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getUserId() {
        return userId;
    }
}
