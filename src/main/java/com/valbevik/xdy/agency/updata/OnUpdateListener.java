package com.valbevik.xdy.agency.updata;

/**
 * 版本更新结果回调
 */
public interface OnUpdateListener {
    /**
     * 已开始下载新版本
     */
    void onUpdateSuccess();

    /**
     * 不更新：0 已是最新版本，1 强制更新被取消，2 非强制更新被取消
     */
    void onUpdateCancel(int type);

    void onUpdateError(String message);
}
