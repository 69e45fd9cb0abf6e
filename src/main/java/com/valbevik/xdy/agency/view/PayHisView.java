/*
 * Single callback delivering a page of BePayHis records with pageSum.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.pay.bean.BePayHis;

import java.util.List;

public interface PayHisView {
    void payHisList(List<BePayHis> list, int pageSum);
}
