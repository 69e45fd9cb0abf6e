/*
 * Holds one city, a hot list and letter-keyed groups of regions. An instance built through the
 * constructor starts with empty lists.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BeCityList extends BaseModel {

    public BeCity city;
    public List<BeCity> hotList;
    public List<BeCitySort> list;

    public BeCityList() {
        hotList = new ArrayList<>();
        list = new ArrayList<>();
    }

    /**
     * A non-static inner class, so each instance needs an enclosing BeCityList.
     */
    public class BeCitySort {
        public String letter;
        public List<BeCity> regionList;

        public BeCitySort() {
            regionList = new ArrayList<>();
        }
    }
}
