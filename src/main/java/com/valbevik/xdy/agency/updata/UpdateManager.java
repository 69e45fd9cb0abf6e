package com.valbevik.xdy.agency.updata;

import android.app.Activity;
import android.content.Intent;

import com.valbevik.xdy.agency.dialog.FxUpdateDialog;
import com.valbevik.xdy.agency.service.DownloadApkService;
import com.valbevik.xdy.agency.util.StringUtil;

/**
 * 弹出更新提示；确认后由 DownloadApkService 在后台下载并安装，结果通过 OnUpdateListener 回调。
 */
public class UpdateManager {
    private boolean isMustUpdate;
    private String message;
    private Activity activity;
    private OnUpdateListener listener;

    public UpdateManager(boolean isMustUpdate, String message, Activity activity, OnUpdateListener listener) {
        this.isMustUpdate = isMustUpdate;
        this.message = message;
        this.activity = activity;
        this.listener = listener;
    }

    public void doUpdate(final BeUpdate data) {
        FxUpdateDialog dialog = new FxUpdateDialog(activity) {
            @Override
            public void onLeftBtn() {
                dismiss();
                listener.onUpdateCancel(isMustUpdate ? 1 : 2);
            }

            @Override
            public void onRightBtn() {
                dismiss();
                if (StringUtil.isEmpty(data.downloadUrl)) {
                    listener.onUpdateError("下载地址错误");
                    return;
                }
                Intent intent = new Intent(activity, DownloadApkService.class);
                intent.putExtra("_url", data.downloadUrl);
                activity.startService(intent);
                listener.onUpdateSuccess();
            }
        };
        dialog.setUpdate_Info(data.getCodeVersion(), data.fileSize, message, data.forceUpdateFlag);
        dialog.show();
    }
}
