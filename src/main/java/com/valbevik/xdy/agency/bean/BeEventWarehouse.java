/*
 * Carries a page type number chosen by whoever constructs it.
 */
package com.valbevik.xdy.agency.bean;

public class BeEventWarehouse {
    public int pageType;

    public BeEventWarehouse(int pageType) {
        this.pageType = pageType;
    }
}
