/*
 * Downloads an APK from the URL in the start intent, shows its progress in one notification, and
 * opens the system installer when the download finishes. onStartCommand reads the "_url" extra and
 * calls start, which resets progress, posts an indeterminate notification and subscribes to
 * RxDownload on an IO thread, with callbacks on the main thread. onNext updates the bar, while
 * onCompleted and onError post a message to mHandler; that handler clears the notification and, on
 * success, runs installApk. installApk reads the static saveFileName that downloadApk sets, so it
 * depends on downloadApk having run first. A cancel broadcast unsubscribes the download and stops
 * the service.
 */
package com.valbevik.xdy.agency.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.util.ToastUtil;

import java.io.File;
import java.util.Arrays;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zlc.season.rxdownload.DownloadStatus;
import zlc.season.rxdownload.RxDownload;

public class DownloadApkService extends Service {
    /**
     * Values of Message.what that mHandler switches on.
     */
    private final int SUCCESS_DOWN_LOAD = 12;
    private final int CANCEL_DOWNLOAD = 11;
    private final int DOWNLOAD_ERROR = 14;
    private final int SET_PROGRESS = 13;

    private Context mContext;
    private String apkUrl = "";
    /**
     * Bytes downloaded so far. Each onNext overwrites it, start resets it to 0, and onCompleted
     * reads it to decide on success.
     */
    private int progress;
    private boolean canceled;

    /**
     * Every notify and cancel call in this class uses this one id, so each new post replaces the
     * one shown before.
     */
    private static final int NOTIFY_ID = 0; //通知栏ID

    NotificationCompat.Builder builder;
    Notification mNotification;
    private NotificationManager mNotificationManager;
    /**
     * Only this action is added to the receiver's filter in onCreate, and the receiver compares
     * against the same field.
     */
    private String ACTION_CANCEL_DOWNLOAD_APK = "action_cancel_download_apk";
    private String ACTION_PAUSE_DOWNLOAD_APK = "action_pause_download_apk";

    /**
     * Static, so it is shared by every instance of the service; downloadApk writes it and
     * installApk reads it.
     */
    private static String saveFileName = "";


    private RxDownload instance;
    private Subscription subscription;

    public DownloadApkService() {
        mContext = this;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        apkUrl = intent.getStringExtra("_url");
        // Each start command overwrites apkUrl and the subscription field and begins a new
        // download with a fresh notification.
        start();
        // A restart after the process is killed gets this intent again, with its URL, instead of
        // a null one.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the receiver is registered, because the receiver, mHandler and every
        // notification step use it.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CANCEL_DOWNLOAD_APK);

        registerReceiver(onclickCancelListener, intentFilter);
    }

    public void start() {
        // Progress is reset first so that onCompleted judges only this download. The indeterminate
        // notification is then posted before the subscription can update it.
        progress = 0;
        setUpNotification();
        startDownload();
    }

    private void startDownload() {
        canceled = false;
        downloadApk();
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the service
     * (the main thread); the receiver and subscriber messages are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // DOWNLOAD_ERROR falls through to CANCEL_DOWNLOAD: both only clear the
                // notification, and neither stops the service.
                case DOWNLOAD_ERROR:
                case CANCEL_DOWNLOAD:
                    mNotificationManager.cancel(NOTIFY_ID);
                    break;
                case SUCCESS_DOWN_LOAD:
                    mNotificationManager.cancel(NOTIFY_ID);
                    installApk();
                    break;
                case SET_PROGRESS:
                    int progress = msg.arg1;
                    if (progress < 100) {
                        Log.e("progress====", progress + "");
                        builder.setProgress(100, progress, false);
                    } else {
                        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                        mNotification.contentView = null;
                        stopSelf();
                    }
                    mNotificationManager.notify(NOTIFY_ID, builder.build());
                    break;
            }
        }
    };
    /**
     * Registered in onCreate for ACTION_CANCEL_DOWNLOAD_APK only. It stops the download, clears
     * the notification and stops the service.
     */
    BroadcastReceiver onclickCancelListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_CANCEL_DOWNLOAD_APK)) {
                // After unsubscribe the subscriber gets no further onNext or onCompleted, so a
                // cancelled download cannot reach installApk.
                if (subscription != null) subscription.unsubscribe();
                mNotificationManager.cancel(NOTIFY_ID);
                mHandler.sendEmptyMessage(CANCEL_DOWNLOAD);
                stopSelf();
            }
        }
    };


    private void setUpNotification() {
        long when = System.currentTimeMillis();
        // The builder is kept in a field so that onNext can keep updating this same notification.
        builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setWhen(when);
        builder.setOngoing(false);
        builder.setContentTitle("开始下载");
        builder.setAutoCancel(false);
        // The last argument true makes the bar indeterminate until the first onNext sets a real
        // maximum and value.
        builder.setProgress(100, 0, true);

        //用于接收点击Notification时间后删除Notification
        Intent intent = new Intent();
        intent.setClass(mContext, onclickCancelListener.getClass());
        intent.setAction("NOTIFICATION_DELETED_ACTION");
        PendingIntent deleteIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        builder.setDeleteIntent(deleteIntent);

        mNotificationManager.notify(NOTIFY_ID, builder.build());
    }

    private int lastRate = 0;
    int tempProgress;

    private void downloadApk() {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // External storage is used when it is mounted; otherwise the app's cache directory is
            // used.
            path = Environment.getExternalStorageDirectory() + "/";
        } else {
            path = mContext.getCacheDir() + "/";
        }
        // Built from the same path and file name that are passed to download below, so installApk
        // opens the file RxDownload wrote.
        saveFileName = path + mContext.getPackageName() + ".apk";

        instance = RxDownload.getInstance();
        // maxThread and maxRetryCount are both set to 10. subscribeOn moves the download off the
        // main thread, and observeOn brings every callback back to it, so the subscriber can touch
        // the builder and the notification manager directly.
        subscription = instance.maxThread(10)
                .maxRetryCount(10)
                .download(apkUrl, mContext.getPackageName() + ".apk", path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<DownloadStatus>() {
                            //下载完成回调
                            @Override
                            public void onCompleted() {
                                // progress holds the bytes written so far (see onNext), so an
                                // archive of 100 bytes or more counts as downloaded.
                                if (progress >= 100) {
                                    mHandler.sendEmptyMessage(SUCCESS_DOWN_LOAD);
                                }
                            }

                            //下载错误
                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(mContext, "下载保存错误");
                                mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
                            }

                            //下载进度
                            @Override
                            public void onNext(DownloadStatus status) {
                                // The cast to int keeps sizes exact only up to Integer.MAX_VALUE
                                // bytes (about 2 GB).
                                progress = (int) status.getDownloadSize();
                                // The notification is refreshed only after progress has moved more
                                // than 100 bytes past the last posted value. The bar maximum here is the
                                // total byte size.
                                if (progress > tempProgress + 100) {
                                    builder.setProgress((int) status.getTotalSize(), progress, false);
                                    mNotificationManager.notify(NOTIFY_ID, builder.build());
                                    // tempProgress is never reset, so a second download in the
                                    // same instance stays silent until its size passes the
                                    // previous last value plus 100.
                                    tempProgress = progress;
                                }
                            }
                        }
                );

    }

    private void installApk() {
        File apkFile = new File(saveFileName);
        // A missing file returns at once, without stopping the service.
        if (!apkFile.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(apkFile)) {
            // A file that fails the check is deleted, not installed, and the service stops.
            apkFile.delete();
            ToastUtil.showToast(mContext, "下载保存错误");
            stopSelf();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from a service Context, not from an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The same provider as UpdateActivity.installApk, since a file:// URI handed to
            // another app throws from Android 7.0.
            uri = FileProvider.getUriForFile(mContext, "com.valbevik.xdy.csyp.provider", apkFile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.parse("file://" + apkFile.toString());
        }
        // This MIME type routes the intent to the system package installer.
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(i);
        stopSelf();
    }

    /**
     * Reads the archive's package info without installing it. It returns true only when the
     * package name equals this app's and the signature arrays match element by element in the same
     * order. A null archive info, no signatures, a different package name or a failed lookup of
     * the installed app all return false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
