/*
 * Callbacks for order lists: a page of BeOrderList with pageSum, and the BaseOrder affected by a
 * status update or by deteleOrder.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.order.bean.BaseOrder;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;

import java.util.List;

public interface OrderListView {
    void getOrderList(List<BeOrderList> list, int pageSum);

    void updateOrderStatus(BaseOrder orderDetail);

    void deteleOrder(BaseOrder orderDetail);
}
