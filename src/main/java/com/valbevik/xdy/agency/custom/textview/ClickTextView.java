/*
 * A TextView that opens a DigitInputDialog when clicked and reports the count confirmed there. The
 * dialog is built on the first click from the current stock and editType. Later setStock and
 * setDialogType calls are passed on to it. When the dialog's onSure fires, dismiss sends the
 * view's tag and the dialog's count to the TextChangedInterface.
 */
package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valbevik.xdy.agency.dialog.DigitInputDialog;

public class ClickTextView extends AppCompatTextView implements View.OnClickListener {

    private DigitInputDialog dialog;
    private TextChangedInterface mInterface;
    /**
     * Only a default; the dialog uses whatever value setStock has stored by the time of the first
     * click.
     */
    private String stock = "99.9";
    /**
     * When false, a click still builds the dialog but does not show it.
     */
    public boolean isShow = true;
    EditType editType;

    public ClickTextView(Context context) {
        super(context);
        initListener();
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListener();
    }

    private void initListener() {
        editType = EditType.购物车;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is created once; later editType changes are passed on by setDialogType.
        if(dialog == null) {
            dialog = new DigitInputDialog(getContext(), stock, this, new DigitInputDialog.ClickBack() {
                @Override
                public void onSure() {
                    dismiss();
                }
            });
            dialog.setDigitInputDialogType(editType);
        }
        if(isShow){
            dialog.show();
        }

    }

    public void setTextChangedInterface(TextChangedInterface intervace) {
        this.mInterface = intervace;
    }

    /**
     * Reads the dialog, so it works only after a first click has created it; onSure is the caller
     * here. Nothing is reported when no TextChangedInterface is set.
     */
    public void dismiss() {
        if (mInterface != null) {
            mInterface.change(getTag(), dialog.getGoodCount() + "");
        }
    }

    /**
     * Stored for a dialog not yet built, and also pushed to an existing one, so the limit follows
     * the latest value.
     */
    public void setStock(String stock) {
        this.stock = stock;
        if(dialog != null) {
            dialog.setStock(stock);
        }
    }

    /**
     * Returns this, so setDialogType can be chained.
     */
    public ClickTextView setDialogType(EditType editType){
        this.editType = editType;
        if(dialog != null) {
            dialog.setDigitInputDialogType(editType);
        }
        return this;
    }

    public enum EditType{
        购物车,
        提货,
        换货,
    }
}
