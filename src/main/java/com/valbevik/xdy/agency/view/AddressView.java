/*
 * Callback a screen implements to receive a page of BeAdd addresses with pageSum.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.address.bean.BeAdd;

import java.util.List;

public interface AddressView {
    void getAddressList(List<BeAdd> list, int pageSum);
}
