package com.valbevik.xdy.agency.bean;

/**
 * Earnings figures as raw strings; formatting is left to the screen.
 */
public class EarningsBean {
    public String unpaidAmount;//未付款的金额
    public String arrivalAmount;//到账金额
    public String shouldAmount;//应付金额
    public String monthProfit;//本月收益
    public String allProfit;//所有收益总和
    public String todayProfit;//今日收益
    public String allExpenditure;//总支出
    public String allIncome;//总收入
    public String expenditureAmount;//支出金额
    public String alreadyAmount;//已下发金额 待下发
}
