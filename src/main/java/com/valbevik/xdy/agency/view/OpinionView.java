/*
 * Single callback reporting the outcome of a commit as a message string.
 */
package com.valbevik.xdy.agency.view;

public interface OpinionView {
    void commitStatus(String message);
}
