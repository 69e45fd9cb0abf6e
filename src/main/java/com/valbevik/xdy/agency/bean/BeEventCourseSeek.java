/*
 * Carries one key string set by its constructor.
 */
package com.valbevik.xdy.agency.bean;

public class BeEventCourseSeek {
    public String seekKey;

    public BeEventCourseSeek(String key) {
        this.seekKey = key;
    }
}
