/*
 * A BaseList of T that also carries the cart's id.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;

public class BeCartList<T> extends BaseList<T> {
    public String cartId;
}
