/*
 * Holds an int type and a string, set only by the two-argument constructor; the no-argument
 * constructor leaves 0 and null.
 */
package com.valbevik.xdy.agency.bean;

public class BeEventTeam {

    private int type;
    private String str;

    public int getType() {
        return type;
    }

    public String getStr() {
        return str;
    }

    public BeEventTeam() {
    }

    public BeEventTeam(int type, String str) {
        this.type = type;
        this.str = str;
    }
}
