/*
 * Serializable holder for a route's start and end points with their names, so it can be passed in
 * an Intent or Bundle.
 */
package com.valbevik.xdy.agency.ui.map;

import java.io.Serializable;

/**
 * 起始地址-经纬度
 */
public class BeMapPlanning implements Serializable {

    public double startLat ;  //起始纬度
    public double startLon;   //起始经度
    public double endLat;  //结束纬度
    public double endLon;  //结束经度
    public String startName; //起始地址名称
    public String endName;  //结束地址名称

    /**
     * The constructors take longitude before latitude, the reverse of the field order.
     */
    public BeMapPlanning(double startLon, double startLat, String startName,double endLon, double endLat, String endName) {
        this.startLon = startLon;
        this.startLat = startLat;
        this.endLon = endLon;
        this.endLat = endLat;
        this.startName = startName;
        this.endName = endName;
    }

    /**
     * Start-only form: the end coordinates stay 0.0 and endName stays null.
     */
    public BeMapPlanning(double startLon, double startLat, String startName) {
        this.startLon = startLon;
        this.startLat = startLat;
        this.startName = startName;
    }
}
