package com.valbevik.xdy.agency.util.browse;

/**
 * to handle rotate operation these listener should be implemented
 */
interface OnRotateListener {
    /**
     * should rotate the target object
     */
    void onRotate(float angle, float px, float py);
}
