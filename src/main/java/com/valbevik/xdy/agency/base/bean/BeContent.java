/*
 * Picker entry pairing an index and id with its display content; getPickerViewText returns that
 * content for the picker row. Neither constructor sets id, so it stays null unless the field is
 * assigned directly.
 */
package com.valbevik.xdy.agency.base.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class BeContent implements IPickerViewData {
    public int index;
    public String content;
    public String id;
    public BeContent(String content) {
        this.content = content;
    }
    public BeContent(int index, String content) {
        this.index = index;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String getPickerViewText() {
        return content;
    }
}
