package com.valbevik.xdy.agency.ui.speech.bean;

import java.io.Serializable;

/**
 * 语音助手的一条对话记录，整表随 Intent 传给 SpeechHistoryActivity。
 */
public class BeSpeechInfo implements Serializable {
    /**
     * 1 助手的话，2 用户说的话
     */
    public int type;
    public String text;
    /**
     * 毫秒时间戳
     */
    public long time;

    public BeSpeechInfo(int type, String text, long time) {
        this.type = type;
        this.text = text;
        this.time = time;
    }
}
