/*
 * Pairs two BeWxInfo records, payInfo and orderInfo, as public mutable fields with no behavior.
 */
package com.valbevik.xdy.agency.ui.pay.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;

public class BeWxAuth extends BaseModel {
    public BeWxInfo payInfo;
    public BeWxInfo orderInfo;

}
