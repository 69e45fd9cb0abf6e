/*
 * Single callback delivering the BeCity list after loading succeeds.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.bean.BeCity;

import java.util.List;

public interface SelectAddView {
    void success(List<BeCity> beCityList);
}
