/*
 * Packs a StatementBean with the page type, order type and time range into one Serializable object
 * for passing between screens.
 */
package com.valbevik.xdy.agency.bean;

import java.io.Serializable;

public class StatementBundleBean implements Serializable {

    public StatementBean bean;
    public int pageType;
    public int orderType;
    /**
     * Defaults to empty strings, but the constructor overwrites both time fields with whatever it
     * is given, including null.
     */
    public String beginTime = "";
    public String endTime = "";

    public StatementBundleBean(StatementBean bean, int pageType, int orderType, String beginTime, String endTime) {
        this.bean = bean;
        this.pageType = pageType;
        this.orderType = orderType;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
