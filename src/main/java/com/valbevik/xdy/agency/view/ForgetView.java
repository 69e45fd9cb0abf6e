/*
 * Callbacks reporting an SMS send failure and a successful alteration, each with a message.
 */
package com.valbevik.xdy.agency.view;

public interface ForgetView {
    void sendSmsFail(String msg);

    void alterSueecss(String msg);
}
