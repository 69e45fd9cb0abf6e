/*
 * Pairs a key string with the list of symptoms grouped under it, both exposed read-only.
 */
package com.valbevik.xdy.agency.bean;

import java.util.List;

public class SymptomsClassifyBean {

    private String key;
    private List<SymptomsBean> list;

    public String getKey() {
        return key;
    }

    public List<SymptomsBean> getList() {
        return list;
    }
}
