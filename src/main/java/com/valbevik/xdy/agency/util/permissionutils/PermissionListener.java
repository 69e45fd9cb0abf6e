package com.valbevik.xdy.agency.util.permissionutils;

/**
 * description:权限监听接口
 *
 * @ClassName PermissionListener
 */

public interface PermissionListener {

    /**
     * 授权成功
     */
    void onSucceed();

    /**
     * 拒绝授权
     */
    void onFiled();
}
