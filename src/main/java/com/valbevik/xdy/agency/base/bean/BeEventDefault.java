/*
 * Event value with an int type and a string that can be read but not changed after construction;
 * the no-argument form leaves 0 and null.
 */
package com.valbevik.xdy.agency.base.bean;

public class BeEventDefault {
    private int type;
    private String str;

    public int getType() {
        return type;
    }

    public String getStr() {
        return str;
    }

    public BeEventDefault() {
        super();
    }

    public BeEventDefault(int type, String str) {
        this.type = type;
        this.str = str;
    }

}
