/*
 * Callbacks delivering a BeCompany page with pageSum, and a commit result carrying user name,
 * device and address.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.mine.bean.BeCompany;

import java.util.List;

public interface CompanyListView {
    void findCompanyList(List<BeCompany> list, int pageSum);

    void commitSuccess(String userName, String device, String address);
}
