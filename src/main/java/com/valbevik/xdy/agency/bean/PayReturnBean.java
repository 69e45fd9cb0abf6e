/*
 * Holds a payment order's amount, pay serial, order id and type codes as strings, with accessors
 * that give a default type and a numeric amount.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

public class PayReturnBean extends BaseModel {
    /**
     * orderAmount : 34.02
     * orderPaySn : pay1091641717961736193
     * orderId : ce574343f14e4336bcf98be3a0f000d3
     * snType : 0
     * payType : 0
     */
    public String orderAmount;
    public String orderPaySn;
    public String orderId;
    public String snType;
    public String payType;

    public String getSnType() {
        // An empty snType is replaced by "0" and written back, so every later read also sees "0".
        if (StringUtil.isEmpty(snType))
            snType = "0";
        return snType;
    }

    public double getOrderAmount() {
        // Converted with ParseUtil.parseDouble on every call; the field itself stays a string.
        return ParseUtil.parseDouble(orderAmount);
    }
}
