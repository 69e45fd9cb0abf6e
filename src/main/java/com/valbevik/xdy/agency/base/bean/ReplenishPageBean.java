/*
 * Page wrapper shaped like BasePage, but with items fixed to ReplenishGoodsBean; getItems and
 * isLastPage read the nested page, so page must be non-null.
 */
package com.valbevik.xdy.agency.base.bean;

import com.valbevik.xdy.agency.bean.ReplenishGoodsBean;

import java.util.List;

public class ReplenishPageBean extends BaseModel {
    public BasePageBean page;
    public List<ReplenishGoodsBean> getItems() {
        return page.items;
    }

    /*0 非最后一页*/
    public int isLastPage() {
        return page.lastPage ? 1 : 0;
    }
    public class BasePageBean{
        public boolean lastPage;
        public List<ReplenishGoodsBean> items;
    }
}
