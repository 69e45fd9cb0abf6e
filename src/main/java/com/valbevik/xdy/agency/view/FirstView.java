/*
 * Single callback asking the implementer to switch to the page at currIndex.
 */
package com.valbevik.xdy.agency.view;

public interface FirstView {
    void toActivity(int currIndex);
}
