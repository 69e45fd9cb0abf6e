/*
 * Selectable id, code and name item filled by Gson.
 */
package com.valbevik.xdy.agency.bean;

import com.google.gson.annotations.SerializedName;

public class BaseSelItemBean {
    public String id;
    /**
     * Gson accepts CODE, code or bankCode here and writes CODE.
     */
    @SerializedName(value = "CODE",
            alternate = {"code", "bankCode"})
    public String code;
    @SerializedName(value = "NAME",
            alternate = {"name", "bankName"})
    public String name;
}
