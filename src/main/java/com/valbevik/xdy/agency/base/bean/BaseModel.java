/*
 * Serializable root holding the code and msg shared by the result beans.
 */
package com.valbevik.xdy.agency.base.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {
    public int code;
    public String msg;
}
