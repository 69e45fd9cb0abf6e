/*
 * Single callback delivering a page of BeFriend entries with pageSum.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;

import java.util.List;

public interface NewFriendView {
    void newFriendList(List<BeFriend> list, int pageSum);
}
