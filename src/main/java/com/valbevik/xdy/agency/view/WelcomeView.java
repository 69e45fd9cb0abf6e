/*
 * Callbacks that supply image resource IDs for the pages and react to a click.
 */
package com.valbevik.xdy.agency.view;

public interface WelcomeView {
    void setPageAdapter(Integer[] imgRes);

    void welcomeClick();

}
