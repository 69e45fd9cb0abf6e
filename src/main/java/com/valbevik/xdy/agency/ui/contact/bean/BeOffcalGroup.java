/*
 * Serializable keyed group of BeOffical; getList yields a new empty list when unset, so changes to
 * it are lost.
 */
package com.valbevik.xdy.agency.ui.contact.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeOffcalGroup implements Serializable{
    private String key;
    private List<BeOffical> list;


    public String getKey() {
        return key;
    }

    public  List<BeOffical> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
