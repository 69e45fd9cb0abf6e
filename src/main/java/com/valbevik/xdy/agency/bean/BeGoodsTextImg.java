/*
 * Serializable goods content item with text, file and thumbnail URLs, tagged by conType.
 */
package com.valbevik.xdy.agency.bean;

import java.io.Serializable;

public class BeGoodsTextImg implements Serializable {

    public String id;
    public String fileUrl;
    public String conType;
    public String goodsId;
    public String fileThumbUrl;
    public String content;
}
