/*
 * Wraps iFlytek speech dictation for a Context and offers three ways in: a permission-gated custom
 * SpeechDialog, the SDK's RecognizerDialog, and a SpeechRecognizer with no dialog. JSON result
 * chunks from either SDK path go through toSpeech into the shared mIatResults map, keyed by
 * segment number. On the last chunk, the segments are joined in order, rewritten by
 * ParseUtil.getStrChinese against every stored BeVoiceLexicon row, and passed to whichever
 * callback the constructor received. The isRecoginzer flag tracks whether the dialog-less
 * recognizer is mid-session, so the next start call cancels instead of starting. onDestroy
 * releases that recognizer.
 */
package com.valbevik.xdy.agency.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.valbevik.xdy.agency.dialog.SpeechDialog;
import com.valbevik.xdy.agency.ui.speech.bean.BeVoiceLexicon;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * @Description: 语音识别的Util
 */
public class SpeechUtil {
    private Context context;
    private OnSpeechInfo onSpeechInfo;
    /**
     * Set only by the second constructor; it receives the final text from the dialog-based paths.
     */
    OnSpeechStr onSpeechStr;
    private SpeechRecognizer mIat;// 语音听写对象
    private RecognizerDialog iatDialog; // 讯飞默认样式的对话框
    /**
     * The LinkedHashMap keeps the order in which segments first arrived, so the final join follows
     * that order; a repeated sn replaces its text in the same position.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();// 用HashMap存储听写结果

    /**
     * Sets only onSpeechInfo, which receives start, stop, error and final-text events from the
     * dialog-less recognizer, plus SDK init errors.
     */
    public SpeechUtil(Context context, OnSpeechInfo onSpeechInfo) {
        this.context = context;
        this.onSpeechInfo = onSpeechInfo;
    }

    /**
     * Sets only onSpeechStr and leaves onSpeechInfo null, so an init failure on this path falls
     * back to a toast.
     */
    public SpeechUtil(Context context, OnSpeechStr onSpeechStr) {
        this.context = context;
        this.onSpeechStr = onSpeechStr;
    }


    /**
     * 权限获取
     *
     * @param activity
     */
    public void startSpeech(Activity activity) {
        // The callback gets true only when RECORD_AUDIO was granted; otherwise it shows a failure
        // dialog whose refuse handler does nothing.
        PermissionUtils.applyPermission(activity, new PermissionUtils.PermissionCallBack() {
            @Override
            public void callBack(boolean is) {
                if (is) {
                    new SpeechDialog(context) {
                        @Override
                        public void speechInput(int success, String inputString) {
                            super.speechInput(success, inputString);
                            // Only a result that SpeechDialog marks with 1 is forwarded; other
                            // values are dropped.
                            if (success == 1) {
                                onSpeechStr.getSpeechText(inputString);
                            }
                        }
                    }.showDialog();
                } else {
                    PermissionUtils.showPermissionFailedDialog(context, Manifest.permission.RECORD_AUDIO, new PermissionUtils.PermissionRefuse() {
                        @Override
                        public void refuse() {

                        }
                    });
                }
            }
        }, Manifest.permission.RECORD_AUDIO);

    }


    /******************
     * 讯飞语音相关
     ********************/
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Any code other than SUCCESS is reported to onSpeechInfo when it exists, and
            // otherwise shown as a toast.
            if (code != ErrorCode.SUCCESS) {
                if (onSpeechInfo != null)
                    onSpeechInfo.errorSpeech("初始化失败，错误码：" + code);
                else
                    ToastUtil.showToast(context, "初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 讯飞语音的回调
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each chunk, the last included, is stored before the check, so the final join also
            // sees the last segment.
            toSpeech(results.getResultString());
            if (isLast) {
                // 最后的结果
                StringBuilder resultBuffer = new StringBuilder();
                // Concatenates the segments in map order: sn 1 → "ab" and sn 2 → "cd" give "abcd".
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                String text = resultBuffer.toString();
                List<BeVoiceLexicon> list = DataSupport.findAll(BeVoiceLexicon.class);
                // The joined text is passed through the lexicon rows loaded from the database
                // before it is delivered.
                text = ParseUtil.getStrChinese(list, text);

                if (onSpeechStr != null) {
                    onSpeechStr.getSpeechText(text);
                }
                // Cleared after delivery so the next dialog session starts empty; onError clears
                // it as well, so partial segments from a failed session are not carried over.
                mIatResults.clear();
            }

        }

        @Override
        public void onError(SpeechError speechError) {
            mIatResults.clear();
            ToastUtil.showToast(context, speechError.getPlainDescription(false));
        }
    };

    public interface OnSpeechStr {
        void getSpeechText(String text);
    }

    /**
     * True from onBeginOfSpeech until the last result or an error; startNoDialogSpeech reads it to
     * decide whether to start or cancel.
     */
    boolean isRecoginzer = false;
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // Clears leftovers when each session begins, because this listener does not clear the
            // map after its final result.
            mIatResults.clear();
            if (onSpeechInfo != null)
                onSpeechInfo.startSpeech();
            isRecoginzer = true;
        }


        @Override
        public void onError(SpeechError speechError) {
            // Reset on error so the next start call begins a new session instead of cancelling.
            isRecoginzer = false;
            if (onSpeechInfo != null)
                onSpeechInfo.errorSpeech(speechError.getPlainDescription(false));
        }

        @Override
        public void onEndOfSpeech() {
            if (onSpeechInfo != null)
                onSpeechInfo.stopSpeech();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            toSpeech(results.getResultString());
            if (isLast) {
                // Reset before delivery, so a start call made from inside getSpeechText begins a
                // new session.
                isRecoginzer = false;
                // 最后的结果
                StringBuilder resultBuffer = new StringBuilder();
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                final String text = resultBuffer.toString();
                List<BeVoiceLexicon> list = DataSupport.findAll(BeVoiceLexicon.class);
                String newtext = ParseUtil.getStrChinese(list, text);

                if (onSpeechInfo != null) {
                    onSpeechInfo.getSpeechText(newtext);
                }
            }
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Turns one SDK JSON chunk into text with JsonParser and stores it under the chunk's sn field.
     * If the JSON fails to parse, sn stays null and the text goes under the null key.
     */
    private void toSpeech(String mStr) {
        String text = JsonParser.parseIatResult(mStr);
        String sn = null;
        // 读取json结果中的sn字段
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(mStr);
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);
    }


    /**
     * Creates and configures the RecognizerDialog only on the first call; later calls reuse it as
     * it is and just show it again.
     */
    private void startSpeech() {
        if (iatDialog == null) {
            iatDialog = new RecognizerDialog(context, mInitListener);
            // 设置参数
            iatDialog.setParameter(SpeechConstant.DOMAIN, "iat");
            iatDialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            iatDialog.setParameter(SpeechConstant.ACCENT, "mandarin");

            // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            iatDialog.setParameter(SpeechConstant.VAD_BOS, "4000");

            // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
            iatDialog.setParameter(SpeechConstant.VAD_EOS, "2000");

            // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
            iatDialog.setParameter(SpeechConstant.ASR_PTT, "0");

            // Every session writes its audio as WAV to the same msc/iat.wav path on external
            // storage.
            iatDialog.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
            iatDialog.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment
                    .getExternalStorageDirectory() + "/msc/iat.wav");
            iatDialog.setListener(mRecognizerDialogListener);
        }
        iatDialog.show();
    }


    /**
     * 启动语音识别(不带弹出框)
     */
    public void startNoDialogSpeech() {
        // The recognizer and its parameters are built only on the first call; later calls reuse
        // them.
        if (mIat == null) {
            // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
            mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
            // 清空参数
            mIat.setParameter(SpeechConstant.PARAMS, null);

            // These are set after PARAMS is cleared, so only the values below apply. The endpoint
            // timeouts are shorter than on the dialog path: 3000 and 1000 here, against 4000 and
            // 2000.
            mIat.setParameter(SpeechConstant.DOMAIN, "iat");
            mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

            // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            mIat.setParameter(SpeechConstant.VAD_BOS, "3000");

            // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音

            mIat.setParameter(SpeechConstant.VAD_EOS, "1000");

            // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
            mIat.setParameter(SpeechConstant.ASR_PTT, "0");

            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
            mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment
                    .getExternalStorageDirectory() + "/msc/iat.wav");
        }
        // A call during an active session acts as a cancel: it stops the recognizer, clears the
        // flag and sends the retry message instead of starting again.
        if (isRecoginzer) {
            mIat.cancel();
            isRecoginzer = false;
            onSpeechInfo.errorSpeech("点击重试");
            return;
        } else {
            int ret = mIat.startListening(mRecognizerListener);
            // A non-SUCCESS return from startListening means no session began; the flag is reset
            // and the failure reported only when onSpeechInfo exists.
            if (ret != ErrorCode.SUCCESS) {
                if (onSpeechInfo != null) {
                    isRecoginzer = false;
                    onSpeechInfo.errorSpeech("听写失败");
                }
            }
        }
    }

    public void onDestroy() {
        if (mIat != null) {
            // Cancels any running session before destroy releases the SDK recognizer.
            mIat.cancel();
            mIat.destroy();
        }
    }
}
