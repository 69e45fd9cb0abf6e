/*
 * A BaseList of CombinationGoodsBean items that also carries a category list.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;

import java.util.List;

public class CombinationEntity extends BaseList<CombinationGoodsBean> {
    public List<BeClassify> categoryList;
}
