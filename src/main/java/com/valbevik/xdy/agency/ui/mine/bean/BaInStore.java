/*
 * Serializable holder of three strings, code, url and msg, exposed only through getters; no code
 * here assigns them.
 */
package com.valbevik.xdy.agency.ui.mine.bean;

import java.io.Serializable;

public class BaInStore implements Serializable {
    private String code;
    private String url;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg() {
        return msg;
    }
}
