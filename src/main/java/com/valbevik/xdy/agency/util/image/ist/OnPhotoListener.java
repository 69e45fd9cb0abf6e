package com.valbevik.xdy.agency.util.image.ist;

/**
 * 描述：选择图片来源（PhotoDialog 的按钮回调）
 */
public interface OnPhotoListener {

    /** 拍照 */
    void onCamera();

    /** 相册 */
    void onPhoto();

    /** 取消 */
    void onCancel();
}
