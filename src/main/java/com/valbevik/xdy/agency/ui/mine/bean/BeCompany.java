package com.valbevik.xdy.agency.ui.mine.bean;

/**
 * 公司列表项（CompanyListView.findCompanyList）；调用方未读取任何字段。
 */
public class BeCompany {
}
