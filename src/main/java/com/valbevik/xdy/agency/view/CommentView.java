/*
 * Callbacks delivering three float scores with an int type, and a list of BeComment entries.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.shop.bean.BeComment;

import java.util.List;

public interface CommentView {
    void getServerComment(float floatExtra, float floatExtra1, float floatExtra2, int type);

    void getListComment(List<BeComment> list);
}
