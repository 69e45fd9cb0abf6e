/*
 * Single callback reporting a successful commit with a message string.
 */
package com.valbevik.xdy.agency.view;

public interface EditAddView {
    void commitSuccess(String msg);
}
