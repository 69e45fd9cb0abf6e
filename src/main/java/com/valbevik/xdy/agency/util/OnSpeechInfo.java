package com.valbevik.xdy.agency.util;

/**
 * 描述：语音识别（无弹框）的回调
 */
public interface OnSpeechInfo {

    /** 开始说话 */
    void startSpeech();

    /** 说话结束 */
    void stopSpeech();

    /** 识别结果（已按词库纠正） */
    void getSpeechText(String text);

    /** 初始化或识别失败 */
    void errorSpeech(String error);
}
