/*
 * Offers camera, album and cancel buttons in a transparent-themed dialog, forwards the chosen
 * button to an OnPhotoListener, and then closes.
 */
package com.valbevik.xdy.agency.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.util.image.ist.OnPhotoListener;

public class PhotoDialog extends Dialog {
    private OnPhotoListener onPhoto;

    public PhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public PhotoDialog(Context context, OnPhotoListener onPhoto) {
        this(context, R.style.transparentDialog);
        // The listener is set after the delegated constructor has wired the buttons; this works
        // because the listener is read only when a button is clicked.
        this.onPhoto = onPhoto;
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        View query = LayoutInflater.from(getContext()).inflate(R.layout.dialog_photo, null);
        query.findViewById(R.id.btn_camera).setOnClickListener(onClickBtn);
        query.findViewById(R.id.btn_cancel).setOnClickListener(onClickBtn);
        query.findViewById(R.id.btn_photo).setOnClickListener(onClickBtn);
        setContentView(query);
    }

    /**
     * All three buttons share this listener. An unknown id skips the callback but still dismisses.
     */
    private View.OnClickListener onClickBtn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_camera:
                    onPhoto.onCamera();
                    break;
                case R.id.btn_cancel:
                    onPhoto.onCancel();
                    break;
                case R.id.btn_photo:
                    onPhoto.onPhoto();
                    break;
            }
            // Dismisses after the callback has run, so the callback still sees the dialog open.
            dismiss();
        }
    };
}
