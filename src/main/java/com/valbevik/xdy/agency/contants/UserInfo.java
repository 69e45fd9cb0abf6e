package com.valbevik.xdy.agency.contants;

import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StringUtil;

/**
 * 当前登录用户：内存里缓存一份，修改时同步写入 SpUtil（login_user）。
 */
public class UserInfo {

    private static UserInfo instance;
    private BeUser user;

    private UserInfo() {
    }

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    /**
     * 登录用户，未登录时是空的 BeUser（不为 null）
     */
    public BeUser getUser() {
        if (user == null) {
            user = new SpUtil().getUser();
        }
        return user;
    }

    public String getUserId() {
        String userId = getUser().getUserId();
        return userId == null ? "" : userId;
    }

    public String getToken() {
        String token = getUser().getToken();
        return token == null ? "" : token;
    }

    /**
     * 是否已登录
     */
    public boolean isUser() {
        return !StringUtil.isEmpty(getUserId());
    }

    /**
     * 登录成功后保存用户
     *
     * @param isRemember 是否记住密码，不记住时不保存密码
     */
    public void loginUser(BeUser beUser, boolean isRemember) {
        if (!isRemember) {
            beUser.setPassword(null);
        }
        saveUser(beUser);
    }

    /**
     * 修改了头像、昵称
     */
    public void setUserInfo(String avatore, String nickName) {
        BeUser beUser = getUser();
        beUser.setAvatore(avatore);
        beUser.setNickName(nickName);
        saveUser(beUser);
    }

    /**
     * 已设置支付密码
     */
    public void setUserPayFlag() {
        BeUser beUser = getUser();
        beUser.setSetPayPassword(true);
        saveUser(beUser);
    }

    /**
     * 退出登录：清除用户，保留手机号用于下次登录
     */
    public void exitLogin() {
        new SpUtil().cleanUser(false);
        user = null;
    }

    private void saveUser(BeUser beUser) {
        user = beUser;
        new SpUtil().setUser(beUser);
    }
}
