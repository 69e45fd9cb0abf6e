/*
 * Callbacks reporting an uploaded image as BeUploadImg, and a commit message.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.base.BeUploadImg;

public interface UserInfoView {
    void uploadSuccess(BeUploadImg beUploadImg);

    void commitSuccess(String msg);
}
