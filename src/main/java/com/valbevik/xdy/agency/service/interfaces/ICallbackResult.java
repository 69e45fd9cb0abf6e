/*
 * Callback type that receives one untyped result object through OnBackResult.
 */
package com.valbevik.xdy.agency.service.interfaces;

public interface ICallbackResult {
    void OnBackResult(Object o);
}
