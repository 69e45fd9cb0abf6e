/*
 * Holds an order count for each order status, all kept as strings, and is Serializable.
 */
package com.valbevik.xdy.agency.ui.main.bean;

import java.io.Serializable;

public class BeOrderNum implements Serializable {

    public String beConfirm;//待确认
    public String bePay;
    public String beDistribution;
    public String beConfirmAndDistribution;
    public String beSend;
    public String beOver;
    public String beAll;
    public String beCancel;
    public String beForThe;
    public String beEvaluation;
}
