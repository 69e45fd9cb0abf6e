/*
 * Single callback handing the BeUser to the screen once login succeeds.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.contants.BeUser;

public interface LoginView {
    void loginSuccess(BeUser beUser);
}
