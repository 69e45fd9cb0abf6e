/*
 * Wraps one statement details object in page, on top of the base model's fields.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;

public class StatementDetailsPageBean extends BaseModel {

    public StatementDetailsBean page;
}
