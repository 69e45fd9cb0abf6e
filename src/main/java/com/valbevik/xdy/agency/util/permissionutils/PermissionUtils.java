/*
 * Wraps Android runtime permissions for screens. getDeniedList reduces a set of permissions to
 * those the context has not been granted. applyPermission requests permissions and reports a
 * single boolean through PermissionCallBack. showPermissionFailedDialog explains a refusal and
 * offers a shortcut to the app's settings page. Below Android M no request is made, because
 * permissions there are granted at install time. The dialog overloads go from a permission name to
 * a fixed title and message, and then to a two-button FxDialog whose cancel path runs the caller's
 * PermissionRefuse.
 */
package com.valbevik.xdy.agency.util.permissionutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.valbevik.xdy.agency.dialog.FxDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description:权限帮助类
 *
 * @ClassName PermissionUtils
 */

public class PermissionUtils {


    /**
     * 判断版本是否为M以上版本
     *
     * @return
     */
    public static boolean isVersionCodeM() {
        // Android M is API level 23, the first level that prompts for permissions at runtime, so
        // callers on older versions skip the request.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 获取被拒绝授权的请求权限集合
     * 返回值int型 0和-1  0是授权成功 -1拒绝授权
     */
    public static List<String> getDeniedList(Context context, String... permissions) {
        // An empty or fully granted set yields an empty list, never null.
        List<String> deniedList = new ArrayList<>();
        if (permissions.length == 0) {
            return deniedList;
        }
        for (String permission : permissions) {
            // The flag is true when the check returns -1 (PERMISSION_DENIED), so only denied
            // permissions are added; a granted permission returns 0 and is skipped.
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == -1;
            if (granted) {
                deniedList.add(permission);
            }
        }

        return deniedList;
    }

    /**
     * 权限申请结果回调
     */
    public interface PermissionCallBack {
        void callBack(boolean granted);
    }

    /**
     * 申请权限  回调
     */
    public static void applyPermission(Activity activity,
                                       final PermissionCallBack permissionCallBack,
                                       String... permissions) {

        // Before M the callback fires at once with true, and XPermission is never created.
        if (!isVersionCodeM()) {
            permissionCallBack.callBack(true);
            return;
        }
        // The outcome becomes one boolean: onSucceed passes true and onFiled passes false.
        new XPermission(activity).permissions(permissions).request(new PermissionListener() {
            @Override
            public void onSucceed() {
                //授权成功
                permissionCallBack.callBack(true);
            }

            @Override
            public void onFiled() {
                //拒绝授权
                permissionCallBack.callBack(false);

            }
        });

    }


    /**
     * Shows the same dialog with a refuse callback that does nothing, for callers that need no
     * cancel handling.
     */
    public static void showPermissionFailedDialog(Context context, String permission) {
        showPermissionFailedDialog(context, permission, () -> {
        });
    }

    public interface PermissionRefuse {
        void refuse();
    }


    public static void showPermissionFailedDialog(Context context, String permission, PermissionRefuse permissionRefuse) {
        // A null permission makes the String switch throw NullPointerException. A permission not
        // listed below matches no case, and no dialog is shown.
        switch (permission) {
            case Manifest.permission.CAMERA:
                showPermissionFailedDialog(context,
                        "无法使用相机",
                        "请在\"设置-应用程序管理-权限\"中允许访问相机",
                        permissionRefuse);

                break;

            // Read and write storage share one title and message, so a denial of either shows the
            // same dialog.
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                showPermissionFailedDialog(context,
                        "无法访问存储",
                        "请在\"设置-应用程序管理-权限\"中允许访问存储",
                        permissionRefuse);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                showPermissionFailedDialog(context,
                        "无法定位当前城市",
                        "请在\"设置-应用程序管理-权限\"中允许使用定位",
                        permissionRefuse);
                break;
            case Manifest.permission.RECORD_AUDIO:
                showPermissionFailedDialog(context,
                        "获取录音失败",
                        "请在\"设置-应用程序管理-权限\"中允许使用录音",
                        permissionRefuse);
                break;
            case Manifest.permission.READ_CONTACTS:
                showPermissionFailedDialog(context,
                        "无法使用通讯录",
                        "请在\"设置-应用程序管理-权限\"中允许访问通讯录",
                        permissionRefuse);
                break;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                showPermissionFailedDialog(context,
                        "请同意应用安装权限",
                        "请在\"设置-应用程序管理-权限\"中允许安装未知应用",
                        permissionRefuse);
                break;


        }

    }


    private static void showPermissionFailedDialog(Context context, String title, String msg, PermissionRefuse permissionRefuse) {
        FxDialog fxDialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int requestCode) {
                // The right button ("前往设置", go to settings) opens this app's details page in
                // system settings, located by a package URI built from the context's package name,
                // so the user can grant the permission by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }

            @Override
            public void onLeftBtn(int requestCode) {
                // Cancel runs the base handler, then the caller's refuse callback, then dismiss,
                // in that order.
                super.onLeftBtn(requestCode);
                permissionRefuse.refuse();
                dismiss();
            }
        };

        fxDialog.setTitle(title);
        fxDialog.setMessage(msg);
        fxDialog.setLeftBtnText("取消");
        fxDialog.setRightBtnText("前往设置");
        fxDialog.show();

    }


}
