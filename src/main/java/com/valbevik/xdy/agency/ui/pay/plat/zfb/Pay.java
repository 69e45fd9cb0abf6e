/*
 * Starts an Alipay payment through the SDK's PayTask on a worker thread and reports the outcome
 * back through OnPayStatus on the thread that created this object. pay stores the order string and
 * starts payRunnable, which blocks in payV2 and then posts the result map to mHandler. The handler
 * turns the map into status callbacks; an authorisation result, if it ever arrives, starts the
 * same payment runnable again with the stored order string.
 */
package com.valbevik.xdy.agency.ui.pay.plat.zfb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.valbevik.xdy.agency.ui.pay.interfaces.OnPayStatus;

import java.util.Map;

public class Pay {
    private Activity mContext;
    private OnPayStatus onPayStatus;
    private String orderInfo;

    public Pay(Activity activity, OnPayStatus onPayStatus) {
        this.mContext = activity;
        this.onPayStatus = onPayStatus;
    }

    /**
     * Message.what values that route results in handleMessage; only SDK_PAY_FLAG is ever sent by
     * code here.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread constructing Pay, so callbacks run
     * there and Pay must be built on a thread with a Looper, normally the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Unknown what values fall through into the payment branch and are parsed as a
                // payment result.
                default:
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Every payment result first reports status 3 with the memo text, then a
                    // second call with 0 or -1 carrying the raw status code.
                    onPayStatus.onStatus(3, payResult.getMemo());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPayStatus.onStatus(0, resultStatus);
                    } else {
                        onPayStatus.onStatus(-1, resultStatus);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // A successful authorisation goes straight on to pay with whatever
                        // orderInfo was last stored; failure reports status 3 instead.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // 其他状态值则为授权失败
                        onPayStatus.onStatus(3, resultStatus);
                    }
                    break;
                }
            }
        }
    };
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(mContext);
            // payV2 blocks until the payment UI finishes, which is why it runs off the handler's
            // thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);

            // Results go back through mHandler so that onPayStatus is called on the handler's
            // thread rather than on this worker thread.
            Message msg = mHandler.obtainMessage();
            msg.obj = result;
            msg.what = SDK_PAY_FLAG;
            mHandler.sendMessage(msg);
        }
    };

    public void pay(String orderInfo) {
        // orderInfo must be set before the thread starts, since payRunnable reads the field when
        // it runs.
        this.orderInfo = orderInfo;
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
