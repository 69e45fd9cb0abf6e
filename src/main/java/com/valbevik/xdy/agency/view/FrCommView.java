/*
 * Callbacks delivering a page of BeFriendGroup entries with pageSum, and the friendId passed to
 * deteleContant.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.contact.bean.BeFriendGroup;

import java.util.List;

public interface FrCommView {
    void getContant(List<BeFriendGroup> list, int pageSum);

    void deteleContant(String friendId);
}
