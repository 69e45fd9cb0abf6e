/*
 * Shows an app-update prompt, downloads the new APK on a background thread and then hands it to
 * the system installer. onCreate reads the update data from the launch bundle. doUpdate stores the
 * file name and URL in mHashMap and posts DO_UPDATE, so updateHandler shows the dialog on the main
 * thread. Confirming starts the download thread, which writes to the shared progress field and
 * posts DOWNLOAD, DOWNLOAD_FINISH or DO_ERROR back to that handler. Before installing, the
 * archive's package name and signing certificates are checked against the running app. When
 * install permission is missing, the settings screen is opened and onActivityResult retries the
 * install.
 */
package com.valbevik.xdy.agency.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.dialog.FxUpdateDialog;
import com.valbevik.xdy.agency.updata.BeUpdate;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class UpdateActivity extends FxActivity {

    /**
     * Set by doUpdate and read by showNoticeDialog to fill the version, size, content and
     * force-flag shown in the dialog.
     */
    private BeUpdate updateData;
    /**
     * True only when the force flag equals 1; it decides whether declining closes every activity
     * or just this one.
     */
    public boolean isMustUpdate;
    protected Activity mContext;
    private BeUpdate beUpdate;
    protected HashMap<String, String> mHashMap;
    private FxUpdateDialog alert;
    /**
     * Download percentage in 0 to 100, written by the download thread and read by the handler on
     * each DOWNLOAD message.
     */
    private int progress;
    /**
     * Message codes for updateHandler; the download thread reports progress, completion and errors
     * through them.
     */
    protected final int DOWNLOAD = 1;// 下载
    protected final int DOWNLOAD_FINISH = 2;// 下载完成
    protected final int DO_UPDATE = 3;
    protected final int DO_ERROR = 5;
    protected String message;
    /**
     * Condition of the download loop; the thread sets it to true once the stream is exhausted.
     */
    private boolean cancelUpdate = false;//是否取消更新
    /**
     * Request code passed to the install-sources settings screen and matched again in
     * onActivityResult.
     */
    public static final int INSTALL_PREMISS_CODE = 1;//请求权限码

    @SuppressLint("HandlerLeak")
    protected Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    alert.setProgress(progress); // 更新进度
                    break;
                case DOWNLOAD_FINISH:
                    // 判断是否有权限安装apk
                    if (isAgreeInstallPackage()) {
                        // Rebuilds the path the download thread wrote to: the save directory plus
                        // the "Name" entry.
                        File file = new File(getSavePath(), mHashMap.get("Name"));
                        installApk(activity, file);
                    } else {
                        showPermissionDialog();
                    }
                    break;
                case DO_UPDATE:
                    showNoticeDialog();
                    break;

                case DO_ERROR:
                    // obj holds the string passed to heandError.
                    String error = msg.obj.toString();
                    showToast(error);
                    finishActivity();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_lucency);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the update data serialized under "_object"; if it is absent, the next line
        // throws NullPointerException.
        beUpdate = (BeUpdate) bundle.getSerializable("_object");
        isMustUpdate = beUpdate.isForceUpdateFlag() == 1;// 是否强制更新
        message = beUpdate.getContent();
        mContext = activity;
        // Runs after mContext is assigned, because the dialog that doUpdate leads to is built with
        // mContext.
        doUpdate(beUpdate);
    }

    /**
     * 获取是否有安装未知应用的权限
     *
     * @return true 表示有权限
     */
    public boolean isAgreeInstallPackage() {
        //先判断手机系统的版本 8.0 版本以上
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 on, installing unknown apps is a per-app grant queried through
            // canRequestPackageInstalls; older releases need no grant, so true is returned.
            boolean haveInstallPermission = this.getPackageManager().canRequestPackageInstalls();
            return haveInstallPermission;
        } else {

            return true;
        }
    }

    /**
     * 权限提示
     */
    public void showPermissionDialog() {

        // Below API 26 nothing is shown, which matches isAgreeInstallPackage never returning false
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new HintDialog(context) {
                @Override
                public void onLeftBtn(int flag) {
                    super.onLeftBtn(flag);
                    showToast("未授权安装权限，将无法正常安装");
                }

                @Override
                public void onRightBtn(int flag) {
                    super.onRightBtn(flag);
                    // The outcome returns to onActivityResult with INSTALL_PREMISS_CODE.
                    startInstallPermissionSettingActivity();
                }
            }.setTitleAndMessage("请同意应用安装权限", "请在\"设置-应用程序管理-权限\"中允许安装未知应用").show();
        }
    }

    /**
     * 开始更新：记录安装包名称和下载地址，并弹出更新提示
     *
     * @param data 更新信息
     */
    public void doUpdate(BeUpdate data) {
        updateData = data;
        mHashMap = new HashMap<>();
        // The fixed name is shared by download and install, so each new download truncates and
        // overwrites the previous file.
        mHashMap.put("Name", "zspfsc.apk");
        mHashMap.put("Url", updateData.downloadUrl);
        // Posting instead of calling showNoticeDialog directly defers the dialog to a later pass
        // of the main loop, after onCreate has returned.
        updateHandler.sendEmptyMessage(DO_UPDATE);
    }

    /**
     * Called from the download thread; the message moves the toast and finish onto the handler's
     * thread.
     */
    private void heandError(String error) {
        Message m = updateHandler.obtainMessage();
        m.what = DO_ERROR;
        m.obj = error;
        updateHandler.sendMessage(m);
    }

    /**
     * 有新版本可用
     */
    private void showNoticeDialog() {
        // 构造对话框
        if (alert != null) {
            // Dismisses any earlier dialog so only one update dialog is on screen.
            alert.dismiss();
        }
        alert = new FxUpdateDialog(mContext) {
            @Override
            public void onRightBtn() {
                // Storage permissions are requested first; only when they are granted does the
                // download thread start and the dialog switch to its progress view.
                PermissionUtils.applyPermission(UpdateActivity.this.mContext, (granted -> {
                    if (granted) {
                        new showDownloadDialog().start();
                        alert.showProgress();
                    } else {
                        PermissionUtils.showPermissionFailedDialog(UpdateActivity.this.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                }),Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

            }

            @Override
            public void onLeftBtn() {
                alert.dismiss();
                // For a forced update, declining closes all activities; otherwise the caller gets
                // RESULT_OK and only this screen finishes.
                if (isMustUpdate) {
                    ActivityUtil.getInstance().finishAllActivity();
                } else {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finishActivity();

                }
            }
        };
        alert.setUpdate_Info(updateData.getCodeVersion(), updateData.fileSize, updateData.content, updateData.forceUpdateFlag);
        alert.show();
    }

    /**
     * 下载apk文件
     */
    private class showDownloadDialog extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                String savePath = getSavePath();
                URL url = new URL(mHashMap.get("Url"));
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                is = conn.getInputStream();
                File file = new File(savePath);
                if (!file.exists()) {
                    // If the directory cannot be made, the FileOutputStream below throws and the
                    // generic catch reports a save error.
                    file.mkdirs();
                }
                File apkFile = new File(savePath, mHashMap.get("Name"));
                fos = new FileOutputStream(apkFile);
                // 记录当前文件下载大小
                int count = 0;
                byte buf[] = new byte[1024];
                // Each pass reads up to 1024 bytes, posts a progress message and writes the chunk;
                // the loop stops once a read returns -1.
                do {
                    int numread = is.read(buf);
                    // The final read returns -1, which is not added, so count ends at the real
                    // size.
                    if (numread > 0) {
                        count += numread;
                    }
                    // 获取进度
                    if (length > 0) {
                        // Skipped when the server sends no length (-1); for example, 512000 of
                        // 2048000 bytes gives 0.25 * 100 = 25.
                        progress = (int) (((float) count / length) * 100);
                    }
                    // 更新下载进度
                    updateHandler.sendEmptyMessage(DOWNLOAD);
                    // End of stream: completion is posted and the flag is set so the loop cannot
                    // continue.
                    if (numread <= 0) {
                        // 下载完成
                        updateHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        cancelUpdate = true;
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!cancelUpdate);
                fos.close();
                is.close();
            } catch (MalformedURLException e){
                e.printStackTrace();
                heandError("存储路径错误");
            }catch (Exception e) {
                e.printStackTrace();
                heandError("下载保存错误");
            } finally {
                // Runs on success and on failure; the null checks cover a failure that happens
                // before a stream or the connection was opened.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Closes without propagating errors, so cleanup in finally cannot throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With storage mounted, API 30+ uses the app's external DCIM folder and older releases use the
     * external-storage root; otherwise the cache dir is used. "zspfsc/download" is appended with
     * no trailing separator, so callers join the file name with new File(dir, name).
     */
    public String getSavePath() {
        String savePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                savePath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
            } else {
                savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
            }
        } else {
            savePath = mContext.getCacheDir() + "/";
        }
        savePath += "zspfsc/download";

        return savePath;
    }

    /**
     * API 29+ uses the app's external "Media" folder and older releases use public DCIM/Camera;
     * the directory is created if missing and the path ends with a separator.
     */
    public static String getDir(Context context) {
        String dirPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dirPath = context.getExternalFilesDir("") + File.separator + "Media" + File.separator;
        } else {
            dirPath = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dirPath;
    }

    public static void installApk(Activity mContext, File file) {
        // An archive whose package name or signatures differ from the running app is deleted and
        // no installer is launched.
        if (!isSameAppPackage(mContext, file)) {
            file.delete();
            return;
        }
        try {
            file.setReadable(true, false);
            // Clears write access for everyone, then grants it back to the owner only; any failure
            // here is ignored and the install proceeds.
            file.setWritable(false, false);
            file.setWritable(true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //由于没有在Activity环境下启动Activity,设置下面的标签
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {// 适配Android 7.0文件权限，这里进行一个判断，当SDK版本>=24时，采用ContentProvider的方式去访问
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under a path it exposes, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(mContext, "com.valbevik.xdy.csyp.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    private static boolean isSameAppPackage(Context context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            // Returns null when the file cannot be parsed as an APK, which makes the check fail.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Compares the signatures as sets, so order and duplicates don't matter; an archive
            // with no signatures never matches.
            return archive.signatures != null && archive.signatures.length > 0 && installed.signatures != null
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void startInstallPermissionSettingActivity() {
        // Opens the unknown-sources screen for the package named in this URI.
        Uri packageURI = Uri.parse("package:com.valbevik.xdy.csyp");//注意本约定是自己项目的包
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PREMISS_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install is retried when the settings screen returns RESULT_OK or the permission is
        // now granted.
        if (resultCode == RESULT_OK || isAgreeInstallPackage()) {//注意要回传数据
            switch (requestCode) {
                case INSTALL_PREMISS_CODE:
                    // Retries the install with the same file path the download used.
                    File file = new File(getSavePath(), mHashMap.get("Name"));
                    installApk(activity, file);
                    break;
            }
        }
    }
}
