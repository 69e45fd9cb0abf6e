package com.valbevik.xdy.agency.ui.evaluation.bean;

import java.io.Serializable;

/**
 * 评价里上传成功的一张图片：服务器返回的地址和图片 id，随 BeEvalSave 一起提交。
 */
public class BeUserEva implements Serializable {
    private String imgUrl;
    private String id;

    public BeUserEva(String imgUrl, String id) {
        this.imgUrl = imgUrl;
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
