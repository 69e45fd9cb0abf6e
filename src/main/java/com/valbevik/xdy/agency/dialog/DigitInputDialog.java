/*
 * Edits a whole-number goods quantity in a modal dialog, starting from the text of a ClickTextView
 * and writing the result back to it on confirm. The constructor stores its collaborators and then
 * calls init(), which reads goodCounts, so the views must already be bound when the BaseDialog
 * constructor returns. A text watcher keeps the field in range on every edit, whether typed or set
 * by the reduce and add buttons. Confirm writes the parsed count to the ClickTextView, calls
 * ClickBack.onSure, then dismisses. show() reseeds the field each time, so edits dropped by cancel
 * do not carry over.
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.watcher.FxText;

public class DigitInputDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Editable quantity field; the watcher in init() rewrites its text whenever it leaves the
     * allowed range.
     */
    @BindView(R.id.goodCounts)
    EditText goodCounts;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Both source and destination of the value: read in init() and show(), and written only on
     * confirm.
     */
    private ClickTextView mTextView;

    private Context context;

    private ClickBack clickBack;

    /**
     * Upper bound as text; if it parses to zero or less, no upper clamp is applied.
     */
    private String stock;

    /**
     * Called after mTextView has been updated and before the dialog dismisses.
     */
    public interface ClickBack {
        void onSure();
    }

    public DigitInputDialog(Context context, String stock, ClickTextView mTextView, ClickBack clickBack) {
        super(context, R.layout.dialog_digit_input);
        this.mTextView = mTextView;
        this.context = context;
        this.clickBack = clickBack;
        this.stock = stock;
        init();
    }

    /**
     * Only the title changes; any type other than the two listed gets the purchase title.
     */
    public void setDigitInputDialogType(ClickTextView.EditType type) {
        switch (type) {
            case 提货:
                tv_title.setText("提货商品数量");
                break;
            case 换货:
                tv_title.setText("换货商品数量");
                break;
            default:
                tv_title.setText("购买商品数量");
                break;
        }
    }

    @Override
    public void initWindow() {
        initWindow(Gravity.CENTER, 110);
    }

    private void init() {
        // Seeds the field once at construction; show() repeats this on every display.
        goodCounts.setText(mTextView.getText().toString());
        goodCounts.addTextChangedListener(new FxText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after each change, including the setText calls made by this watcher, which
                // re-enter it with the replacement text.
                int estimatedCount = ParseUtil.parseInt(s.toString());
                // Non-empty text that parses to 0 becomes "1", so the lowest reachable count is 1
                // while an empty field stays allowed.
                if (!"".equals(s.toString()) && estimatedCount == 0) {
                    goodCounts.setText("1");
                } else if (estimatedCount > ParseUtil.parseInt(stock) && ParseUtil.parseInt(stock) > 0) {
                    goodCounts.setText(stock);
                    ToastUtil.showToast(context, context.getString(R.string.fx_toast_stock_out, stock));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // 小数点后最多保留一位
                int posDot = temp.indexOf(".");
                // Nothing to trim when there is no dot; a leading dot is trimmed too.
                if (posDot < 0)
                    return;
                // Removes one character at a time: "1.25" has its dot at 1 and length 4, so
                // 4-1-1=2 and index 3 is deleted, giving "1.2"; the delete fires the watcher
                // again, so "1.234" becomes "1.24" and then "1.2".
                if (temp.length() - posDot - 1 > 1) {
                    s.delete(posDot + 2, posDot + 3);
                }
            }
        });
    }

    /**
     * Applies only from the next edit onward; text already in the field is not rechecked.
     */
    public void setStock(String stock) {
        this.stock = stock;
    }

    @Override
    public void show() {
        // Reloads from mTextView, dropping unconfirmed text from an earlier cancelled session.
        goodCounts.setText(mTextView.getText().toString());
        goodCounts.setSelection(goodCounts.getText().toString().length());
        // The keyboard request is posted 200 ms later on the field, so it runs after super.show()
        // has put the dialog on screen.
        goodCounts.postDelayed(() -> showSoftInputFromWindow(goodCounts), 200);
        super.show();
    }

    @Override
    @OnClick({R.id.countReduce, R.id.countAdd, R.id.countEditCancle, R.id.countEditSure})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.countEditCancle) {
            dismiss();
        } else if (i == R.id.countEditSure) {
            // Only a truly empty field is refused here; other text goes through getGoodCount.
            if (TextUtils.isEmpty(goodCounts.getText().toString())) {
                ToastUtil.showToast(context, "商品数量不能为空");
                return;
            }
            // Writes the parsed count, not the raw text, back to the ClickTextView before
            // notifying the callback.
            mTextView.setText(getGoodCount() + "");
            clickBack.onSure();
            dismiss();
        } else if (i == R.id.countReduce) {
            // Floors at 0, but the watcher then turns "0" into "1": at count 1, reduce sets "0",
            // which is immediately replaced by "1".
            int num = getGoodCount() - 1;
            if (num < 0) {
                num = 0;
            }
            goodCounts.setText(num + "");
            goodCounts.setSelection(goodCounts.getText().length());
        } else if (i == R.id.countAdd) {
            // No upper check here; the watcher clamps to stock, e.g. stock "5" at count 5 gives
            // "6", which is reset to "5" with a toast.
            int num = getGoodCount() + 1;
            goodCounts.setText(num + "");
            goodCounts.setSelection(goodCounts.getText().length());
        }
    }

    /**
     * Any exception from parsing the trimmed text is swallowed, leaving 0 as the result.
     */
    public int getGoodCount() {
        int mGoodsCount = 0;
        try {
            mGoodsCount = ParseUtil.parseInt(goodCounts.getText().toString().trim());
        } catch (Exception e) {
        }
        return mGoodsCount;
    }

}
