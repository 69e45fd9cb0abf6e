package com.valbevik.xdy.agency.custom.textview.intface;

/**
 * 输入框内容被清空时回调
 */
public interface NoTextListener {
    void noText();
}
