/*
 * Holds one payment choice passed to PayModelDialog's selPayModel: an icon resource, a display
 * name and its PayModel value. The constructor never sets id.
 */
package com.valbevik.xdy.agency.ui.wallet;

public class BePayModel {
    public int icon;
    public String payName;
    public String id;
    public PayModel payModel;

    public enum PayModel{
        支付宝,微信
    }

    public BePayModel(int icon, String payName,PayModel payModel) {
        this.icon = icon;
        this.payName = payName;
        this.payModel = payModel;
    }
}
