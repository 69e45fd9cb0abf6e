package com.valbevik.xdy.agency.updata;

import java.io.Serializable;

/**
 * 版本更新信息（v1/version/update.json 的 entity），随 Intent 传给 UpdateActivity。
 */
public class BeUpdate implements Serializable {
    private int codeNumber;// 版本号，与 versionCode 比较
    private String codeVersion;// 版本名
    public String content;// 更新内容
    public String downloadUrl;// 安装包地址
    public String fileSize;// 安装包大小
    /**
     * 1 强制更新
     */
    public int forceUpdateFlag;

    public int getCodeNumber() {
        return codeNumber;
    }

    public String getCodeVersion() {
        return codeVersion;
    }

    public String getContent() {
        return content;
    }

    public int isForceUpdateFlag() {
        return forceUpdateFlag;
    }
}
