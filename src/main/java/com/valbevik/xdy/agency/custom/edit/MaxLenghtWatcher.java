/*
 * Limits an EditText to maxLen characters. On each change it cuts any excess, puts the cursor back
 * and shows a toast. It also keeps a remaining-character count that callers read through
 * getRemaiLenght.
 */
package com.valbevik.xdy.agency.custom.edit;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.util.ToastUtil;

public class MaxLenghtWatcher implements TextWatcher {
    private int maxLen = 0;
    private EditText editText = null;
    private Context context;
    private int remaiLenght = 0;

    public MaxLenghtWatcher(int maxLen, EditText editText, Context context) {
        this.maxLen = maxLen;
        this.editText = editText;
        this.context = context;
        // The starting count comes from the text already present, and it is negative if that text
        // is longer than maxLen.
        remaiLenght = maxLen - editText.getText().length();
    }

    public void setRemaining(int num) {
        remaiLenght = num;
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        Editable editable = editText.getText();
        int len = editable.length();
        if (len > maxLen) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            // Keeps the first maxLen characters whatever the insertion point. With maxLen 10, a
            // 12-character text loses its last two characters.
            String newStr = str.substring(0, maxLen);
            // If this watcher is attached to editText, setText re-enters onTextChanged; that pass
            // finds the length equal to maxLen, so it only updates the count.
            editText.setText(newStr);
            editable = editText.getText();
            int newLen = editable.length();
            // The cursor is clamped to the shorter text, so an end position of 12 becomes 10.
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
            ToastUtil.showToast(context, R.string.fx_toast_max_lenght);
        }
        if (null != s) {
            // Uses the current length, so after an overflow the count reflects the cut text.
            setRemaining(maxLen - editText.getText().length());
        }
    }

    public int getRemaiLenght() {
        return remaiLenght;
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
