/*
 * Serializable contact record that holds string fields with plain getters, plus a few setters.
 * getName and getNickName fall back on each other, so each returns the other field when its own is
 * empty.
 */
package com.valbevik.xdy.agency.ui.contact.bean;

import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;

public class BeFriend implements Serializable {

    private String id;
    private String applyId;
    private String firstLetter;
    private String consumerId;
    private String friendId;
    private String hxId;
    private String phone;
    private String nickName;
    private String flag;
    private String name;
    private String headPic;
    private String select;

    public String getHeadPic() {
        return headPic;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        // Prefers name; for example name empty and nickName "x" gives "x".
        return StringUtil.isEmpty(name) ? nickName : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getHxId() {
        return hxId;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        // Prefers nickName instead, checking null and "" directly; when both are empty this
        // returns name, which may be null.
        return (nickName != null && !"".equals(nickName)) ? nickName : name;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
