/*
 * Holds four public string fields (an image URL, an auth value, an openid and a user name), all
 * set by its single constructor.
 */
package com.valbevik.xdy.agency.ui.login.bean;

public class BeAuthInfo {

    public String imageUrl, auth, openid, userName;

    public BeAuthInfo(String imageUrl, String auth, String openid, String userName) {
        this.imageUrl = imageUrl;
        this.auth = auth;
        this.openid = openid;
        this.userName = userName;
    }
}
