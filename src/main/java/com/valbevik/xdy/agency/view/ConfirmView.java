/*
 * Callbacks delivering the first BeAdd address, and a committed order's number and pid.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.address.bean.BeAdd;

public interface ConfirmView {
    void addressSuccess(BeAdd firstAdd);

    void commitSuccess(String orderNum, int pid);
}
