/*
 * Pairs two selected items, one in proyBean and one in areaBean.
 */
package com.valbevik.xdy.agency.bean;

public class BeEventCatyBean {
    public BaseSelItemBean proyBean;
    public BaseSelItemBean areaBean;
}
