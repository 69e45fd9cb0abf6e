/*
 * Runs one round of speech input while showing an animated voice icon, reports the outcome through
 * speechInput, and closes. showDialog starts the animation, creates the SpeechUtil on first use,
 * starts recognition and shows the dialog. Every dismiss releases the recognizer before closing.
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.util.OnSpeechInfo;
import com.valbevik.xdy.agency.util.SpeechUtil;

public class SpeechDialog extends BaseDialog {
    @BindView(R.id.im_yuyin)
    ImageView imYuyin;
    private SpeechUtil speechUtil;

    public SpeechDialog(Context context) {
        super(context, R.layout.dialog_speech);
    }

    public void showDialog() {
        // The cast below requires animation_voice to be an animation-list drawable.
        imYuyin.setImageResource(R.drawable.animation_voice);
        ((AnimationDrawable) imYuyin.getDrawable()).start();

        if (speechUtil == null)
            speechUtil = new SpeechUtil(getContext(), new OnSpeechInfo() {
                @Override
                public void startSpeech() {
                }

                @Override
                public void getSpeechText(String s) {
                    // Outcome code 1 carries the recognized text, and errors pass 0 and null. The
                    // following dismiss then releases the recognizer.
                    speechInput(1, s);
                    dismiss();
                }

                @Override
                public void errorSpeech(String str) {
                    speechInput(0, null);
                    dismiss();
                }

                @Override
                public void stopSpeech() {
                }
            });

        speechUtil.startNoDialogSpeech();
        show();
    }

    @Override
    public void dismiss() {
        if (speechUtil != null)
            speechUtil.onDestroy();
        super.dismiss();
    }


    public void speechInput(int num, String str) {

    }
}
