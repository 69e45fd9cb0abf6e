/*
 * Describes one settings row: logo and title resource ids plus a class.
 */
package com.valbevik.xdy.agency.ui.main.bean;

public class BeSetting {

    public int logo;
    public int title;
    public Class classs;

    public BeSetting(int logo, int title, Class classs) {
        this.logo = logo;
        this.title = title;
        this.classs = classs;
    }
}
