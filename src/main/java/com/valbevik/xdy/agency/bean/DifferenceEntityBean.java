/*
 * Four profit totals, each a public string with no formatting applied.
 */
package com.valbevik.xdy.agency.bean;

/**
 * 差额明细页面顶部数据，昨日、本月、上月、所有业绩总和
 */
public class DifferenceEntityBean {
    public String todayProfit;
    public String thisMonthProfit;
    public String lastMonthProfit;
    public String allProfit;
}
