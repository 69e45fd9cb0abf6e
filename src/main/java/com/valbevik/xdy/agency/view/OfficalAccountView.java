/*
 * Callbacks delivering a page of BeOffical accounts with pageSum, and the ufId passed to
 * canlenFoucs.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;

import java.util.List;

public interface OfficalAccountView {
    void getOffListSuccess(List<BeOffical> list, int pageSum);

    void canlenFoucs(String ufId);
}
