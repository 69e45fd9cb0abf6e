package com.valbevik.xdy.agency.contants;

import java.io.Serializable;

/**
 * 登录用户（v2/user/doLogin.json 返回），以 JSON 存在 SpUtil 的 login_user 里
 */
public class BeUser implements Serializable {

    private String userId;
    private String token;
    private String userName;
    private String nickName;
    private String avatore;// 头像
    private String phone;
    private String password;// 记住密码时才保存
    private String companyId;
    private String projectName;
    private String openId;// 微信绑定
    private String referralCode;// 邀请码
    private String levelName;// 会员等级
    private boolean agencyFlag;// 是否代理商
    private boolean temporary;// 是否临时会员
    private String agencyExpirationTime;// 临时会员到期时间
    private boolean setPayPassword;// 是否设置了支付密码

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatore() {
        return avatore;
    }

    public void setAvatore(String avatore) {
        this.avatore = avatore;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public boolean getAgencyFlag() {
        return agencyFlag;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public String getAgencyExpirationTime() {
        return agencyExpirationTime;
    }

    public boolean isSetPayPassword() {
        return setPayPassword;
    }

    public void setSetPayPassword(boolean setPayPassword) {
        this.setPayPassword = setPayPassword;
    }
}
