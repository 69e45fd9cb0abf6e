/*
 * Holds one points-history record as strings; HistoryAdapter reads typeName, integralChange and
 * timestamp.
 */
package com.valbevik.xdy.agency.ui.integral.bean;

public class HistoryBean {

    public String addTime;
    public String integralChange;
    public String integralNum;
    public String type;
    //    类型名字
    public String typeName;
    //    时间戳
    public String timestamp;
}
