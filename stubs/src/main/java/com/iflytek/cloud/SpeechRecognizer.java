/* Stand-in for the iFlytek speech SDK's SpeechRecognizer, which is not served: only the members this app calls. There is no speech engine: it "hears" the text last handed to hear(text) (a test feeds it) and gives it to the app's RecognizerListener as one final result; with no text, init reports ERROR_ENGINE_NOT_FOUND and startListening returns it. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音听写。没有语音引擎：听到的是 hear(text) 给的文字，startListening 在主线程依次回调
 * onBeginOfSpeech、onEndOfSpeech、onResult(最后一段)，文字用过即清；没有文字时按没有引擎处理。
 */
public class SpeechRecognizer {
    private static String heard;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer(final InitListener listener) {
        if (listener != null) {
            final int code = heard != null ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_NOT_FOUND;
            main.post(() -> listener.onInit(code));
        }
    }

    /** 下一次 startListening 听到的话。 */
    public static void hear(String text) {
        heard = text;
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

    /** 结果格式同讯飞听写 json：{"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]}。 */
    public int startListening(final RecognizerListener listener) {
        if (heard == null) return ErrorCode.ERROR_ENGINE_NOT_FOUND;
        final String json = "{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":" + JSONObject.quote(heard) + "}]}]}";
        heard = null;
        main.post(() -> {
            listener.onBeginOfSpeech();
            listener.onEndOfSpeech();
            listener.onResult(new RecognizerResult(json), true);
        });
        return ErrorCode.SUCCESS;
    }

    public void cancel() {
    }

    public boolean destroy() {
        params.clear();
        return true;
    }
}
