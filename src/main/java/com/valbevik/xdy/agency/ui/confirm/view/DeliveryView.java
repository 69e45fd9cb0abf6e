/*
 * Callback that hands a loaded BaseList of delivery points to its view.
 */
package com.valbevik.xdy.agency.ui.confirm.view;

import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;

public interface DeliveryView {
    void getDeliveryList(BaseList<BeDelivery> beDeliveryBaseList);
}
