/*
 * Serializable record of one order action with its time and status.
 */
package com.valbevik.xdy.agency.ui.order.bean;

import java.io.Serializable;

/**
 * BeAction
 */
public class BeAction implements Serializable {

    public String addTime;
    public String action;
    public String actionStatus;

}
