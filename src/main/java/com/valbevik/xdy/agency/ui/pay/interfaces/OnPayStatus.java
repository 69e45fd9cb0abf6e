/*
 * Callback that reports a payment status as an int code and a text description.
 */
package com.valbevik.xdy.agency.ui.pay.interfaces;

public interface OnPayStatus {
    /**
     * 支付状态回调
     */
    void onStatus(int status, String desc);
}
