/*
 * Callback carrying a view, passed as Object, and its new text string.
 */
package com.valbevik.xdy.agency.custom.textview;

public interface TextChangedInterface {

	void change(Object view, String str);
}
