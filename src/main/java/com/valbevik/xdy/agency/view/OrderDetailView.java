/*
 * Callbacks delivering a BeOrderDetail and a new order status string.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;

public interface OrderDetailView {
    void getOrderInfo(BeOrderDetail beOrderDetail);

    void updateOrderStatus(String status);
}
