/*
 * Wraps one object of any type alongside the inherited code and msg.
 */
package com.valbevik.xdy.agency.base.bean;

public class BaseEntity<T> extends BaseModel {
    public T entity;
}
