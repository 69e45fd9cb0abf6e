package com.valbevik.xdy.agency.bean;

/**
 * EventBus 事件：收益/报表页选择的时间段，各列表页收到后按新时间段刷新。
 */
public class BeEventEarnings {
    private String beginTime;
    private String endTime;

    public BeEventEarnings(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
