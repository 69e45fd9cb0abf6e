package com.valbevik.xdy.agency.bean;

/**
 * 收益页面数据
 */
public class EarningsEntityBean {
    /**
     * 所有总和
     */
    public EarningsBean total;
    /**
     * 推荐总和
     */
    public EarningsBean recommend;
    /**
     * 差额总和
     */
    public EarningsBean difference;
    /**
     * 返利总和
     */
    public EarningsBean rebate;
}
