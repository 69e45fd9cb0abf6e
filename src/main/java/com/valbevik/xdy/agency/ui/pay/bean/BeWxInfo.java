/*
 * Carries a prepay identifier and its signing parameters as public strings; nothing is checked, so
 * any of them may be null.
 */
package com.valbevik.xdy.agency.ui.pay.bean;

public class BeWxInfo {
    public String retcode;
    public String prepayId;
    public String appId;
    public String partnerId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
