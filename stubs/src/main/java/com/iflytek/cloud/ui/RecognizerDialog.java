/* Stand-in for the iFlytek speech SDK's RecognizerDialog, which is not served: only the members this app calls. There is no speech engine: show() reports a "no engine" error to the listener instead of opening a dialog. */
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

/**
 * 带界面的听写。没有语音引擎：创建后以 ERROR_ENGINE_NOT_FOUND 回调 InitListener，
 * show() 在主线程回调 onError("没有可用的语音引擎")。
 */
public class RecognizerDialog {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        if (initListener != null) main.post(() -> initListener.onInit(ErrorCode.ERROR_ENGINE_NOT_FOUND));
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        main.post(() -> {
            if (listener != null) {
                listener.onError(new SpeechError(ErrorCode.ERROR_ENGINE_NOT_FOUND, "没有可用的语音引擎"));
            }
        });
    }
}
