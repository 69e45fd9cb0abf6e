package com.valbevik.xdy.agency.base;

import java.io.Serializable;

/**
 * 图片上传（v1/file/pic.json）返回的文件信息
 */
public class BeUploadImg implements Serializable {

    private String id;
    private String fileUrl;

    public String getId() {
        return id;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
