/*
 * Plain holder for a payment's type, status and name strings.
 */
package com.valbevik.xdy.agency.bean;

public class BePayStatus {

    public String payType;
    public String payStatus;
    public String payName;

}
