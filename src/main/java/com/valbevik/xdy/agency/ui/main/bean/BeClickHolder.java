/*
 * Bundles a clicked goods item with its group and child positions in an expandable list. It also
 * holds the count and price views that belong to that row.
 */
package com.valbevik.xdy.agency.ui.main.bean;

import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

import java.io.Serializable;

public class BeClickHolder  implements Serializable{

    public int groupPosition;//所在分组的位置
    public int childPosition;//在分组中的位置
    public BeGoods bean;
    public TextView numView;
    public View priceView;

    /**
     * The argument order differs from the field order: bean first, then the two positions, then
     * the two views.
     */
    public BeClickHolder(BeGoods bean, int groupPosition, int childPosition, TextView num, View price) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.numView = num;
        this.priceView = price;
        this.bean = bean;
    }
}
