/*
 * Wraps a nested page holding items and a lastPage flag; both getters read through page, so page
 * must be non-null.
 */
package com.valbevik.xdy.agency.base.bean;

import java.util.List;

/* 标准接口的外层数据 类型 */
public class BasePage<T> extends BaseModel {
    public BasePageBean<T> page;

    public List<T> getItems() {
        return page.items;
    }

    /*0 非最后一页*/
    public int isLastPage() {
        return page.lastPage ? 1 : 0;
    }

    public class BasePageBean<T> {
        public boolean lastPage;
        public List<T> items;
    }
}
