/*
 * Callbacks for cart results: a finished delete, a refreshed BeStore list, a jump to order
 * confirmation, and a numeric set result.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.shop.bean.BeStore;

import java.util.List;

public interface CartView {
    void deleteSuccess();

    void refreshCart(List<BeStore> list);

    void jumpConfirmOrder();

    void setSuccess(int num);
}
