/*
 * Stores settings and the logged-in user in the private SharedPreferences file "fxtx", opened from
 * the application context. Every instance works on that same file, so a value set through one
 * instance is seen by the others. Writes use commit, which saves synchronously and returns whether
 * it succeeded. Getters fall back to fixed defaults when a key is absent. The user is kept as one
 * JSON string and rebuilt on each read.
 */
package com.valbevik.xdy.agency.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.XDYApplication;
import com.valbevik.xdy.agency.util.json.GsonUtil;

/**
 * 控制用户信息
 */
public class SpUtil {

    /**
     * Private keys for the named accessors below; the public keys can also be passed to the
     * generic getSp/setSp methods from outside.
     */
    private final String key_url = "sp_url",
            key_companyId = "sp_companyId",
            key_wechat_type = "sp_wechat_type",
            key_AdblockTime = "sp_AdblockTime",
            key_wel = "sp_welcome",
            key_LoginAgreementType = "sp_LoginAgreementType",
            key_FirstAgreementType = "sp_FirstAgreementType";

    public static final String key_GoodsListStyle = "key_GoodsListStyle";//商品模式
    public static final String key_login = "login_user";
    private SharedPreferences sp;

    public SpUtil() {
        // Relies on XDYApplication.getInstance() returning the running application.
        sp = XDYApplication.getInstance().getApplicationContext().getSharedPreferences("fxtx", Context.MODE_PRIVATE);
    }

    public int getWelcomeNum() {
        // Returns 0 until a value is set.
        return sp.getInt(key_wel, 0);
    }

    public void setWelcomeNum(int welcome) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key_wel, welcome);
        // commit blocks until the write is done; the void setters drop its result, while the put
        // and setSp methods return it.
        editor.commit();
    }

    /**
     * 获取用户原始模式
     */
    public boolean getFirstAgreementType() {
        // Defaults to false, whereas getSpBoolean defaults to true for an absent key.
        return sp.getBoolean(key_FirstAgreementType, false);
    }

    /**
     * 保存用户原始模式
     */
    public boolean putFirstAgreementType(boolean firstAgreementType) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key_FirstAgreementType, firstAgreementType);
        return editor.commit();
    }

    /**
     * 获取登录模式
     */
    public boolean getLoginAgreementType() {
        return sp.getBoolean(key_LoginAgreementType, false);
    }

    /**
     * 保存登录模式
     */
    public boolean putLoginAgreementType(boolean loginAgreementType) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key_LoginAgreementType, loginAgreementType);
        return editor.commit();
    }

    /**
     * 设置登录用户信息
     */
    public void setUser(BeUser user) {
        SharedPreferences.Editor editor = sp.edit();
        // The whole stored user is replaced, so a change to one field must read the full user,
        // alter it and write it back.
        editor.putString(key_login, new GsonUtil().getJsonElement(user).toString());
        editor.commit();
    }

    /**
     * 获取登录用户信息
     */
    public BeUser getUser() {
        BeUser beUser = new GsonUtil().getJsonObject(sp.getString(key_login, ""), BeUser.class);
        // Never returns null: when the stored text yields no user, an empty BeUser is returned
        // instead.
        return beUser == null ? new BeUser() : beUser;
    }

    /**
     * 设置商品的列数
     */
    public void setGoodsNum(int key_list) {
        SharedPreferences.Editor editor = sp.edit();
        // Uses the literal key "numColumns", which none of the constants name; getGoodsNum returns
        // 0 until this is called.
        editor.putInt("numColumns", key_list);
        editor.commit();
    }

    /**
     * 获取商品的列数
     */
    public int getGoodsNum() {
        return sp.getInt("numColumns", 0);
    }

    /**
     * 清除user
     */
    public void cleanUser(boolean isLoginOut) {
        BeUser user = getUser();
        BeUser u = new BeUser();
        // On a normal clean, phone, remembered password and project name are kept so they can be
        // prefilled; on logout everything is cleared.
        if (!isLoginOut) {
            u.setPhone(user.getPhone());
            u.setPassword(user.getPassword());
            u.setProjectName(user.getProjectName());
        }
        setUser(u);
    }


    /**
     * 获取String基本类型数据
     *
     * @param key 键
     */
    public String getSpStr(String key) {
        return sp.getString(key, "");
    }

    /**
     * 设置String基本类型数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setSpStr(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 获取Boolean基本类型数据
     *
     * @param key 键
     */
    public Boolean getSpBoolean(String key) {
        // An absent key reads as true, so a flag that must start off has to be written first.
        return sp.getBoolean(key, true);
    }

    /**
     * 设置Boolean基本类型数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setSpBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 获取Int基本类型数据
     *
     * @param key 键
     */
    public int getSpInt(String key) {
        // -1 marks an absent key, so a stored -1 cannot be told apart from no value; getWeChatType
        // inherits this.
        return sp.getInt(key, -1);
    }

    /**
     * 设置Int基本类型数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setSpInt(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 获取Long基本类型数据
     *
     * @param key 键
     */
    public long getSpLong(String key) {
        // Same -1 default for an absent key as getSpInt.
        return sp.getLong(key, -1);
    }

    /**
     * 设置Long基本类型数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setSpLong(String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 存储域名地址
     */
    public void setBaseUrl(String home) {
        setSpStr(key_url, home);
    }

    /**
     * 获取域名
     */
    public String getBaseUrl() {
        return getSpStr(key_url);
    }

    /**
     * 存储公司Id
     */
    public void setCompanyId(String companyId) {
        setSpStr(key_companyId, companyId);
    }

    /**
     * 获取公司Id
     */
    public String getCompanyId() {
        return getSpStr(key_companyId);
    }

    /**
     * 存储小程序的微信类型
     * type值  0：上线版本   1：测试版本
     */
    public void setWeChatType(int weChatType) {
        setSpInt(key_wechat_type, weChatType);
    }

    /**
     * 获取小程序的微信类型
     * type值  0：上线版本   1：测试版本
     * 未保存时返回-1
     */
    public int getWeChatType() {
        return getSpInt(key_wechat_type);
    }


    /**
     * 存储初次广告弹窗时间
     */
    public void setAdblockTime(long time) {
        // The key is prefixed with the current user id, so each user keeps a separate time; e.g.
        // user "42" writes "42sp_AdblockTime", and getAdblockTime returns -1 for a user with none
        // stored.
        setSpLong(UserInfo.getInstance().getUserId() + key_AdblockTime, time);
    }

    /**
     * 获取初次广告弹窗时间
     */
    public long getAdblockTime() {
        return getSpLong(UserInfo.getInstance().getUserId() + key_AdblockTime);
    }


}
