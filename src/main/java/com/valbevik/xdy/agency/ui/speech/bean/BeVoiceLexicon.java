package com.valbevik.xdy.agency.ui.speech.bean;

import org.litepal.crud.DataSupport;

/**
 * 语音词库（LitePal 表）：识别结果中的 keyword 替换为 replaceWord。
 */
public class BeVoiceLexicon extends DataSupport {
    private String keyword;
    private String replaceWord;

    public String getKeyword() {
        return keyword;
    }

    public String getReplaceWord() {
        return replaceWord;
    }
}
