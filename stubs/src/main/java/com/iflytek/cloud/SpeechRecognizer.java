/* Stand-in for the iFlytek speech SDK's SpeechRecognizer, which is not served: only the members this app calls. There is no speech engine: init reports ERROR_ENGINE_NOT_FOUND and startListening returns it. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音听写。没有语音引擎：创建后在主线程以 ERROR_ENGINE_NOT_FOUND 回调 InitListener，
 * startListening 直接返回该错误码，不回调 RecognizerListener。
 */
public class SpeechRecognizer {
    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer(final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.ERROR_ENGINE_NOT_FOUND));
        }
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    /** key 为 PARAMS 且 value 为 null 时清空全部参数。 */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        return ErrorCode.ERROR_ENGINE_NOT_FOUND;
    }

    public void cancel() {
    }

    public boolean destroy() {
        params.clear();
        return true;
    }
}
