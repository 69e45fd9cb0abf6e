/*
 * Quantity-editing dialog built on FxDialog, working on the object returned by goods.clone().
 * initDialogView has to run first, because the click handler dereferences that object without a
 * null check. The plus and minus buttons step the number by 1 through PriceUtil and format it to
 * one decimal. The text watcher trims input to one decimal digit and writes it back. Callers read
 * the result with getGoodsNumber.
 */
package com.valbevik.xdy.agency.ui.speech.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;

public class EditNumberDialog extends FxDialog {
    TextView add_cart,del_cart;
    EditText edit_num;
    private BeGoods aiGoods;
    public EditNumberDialog(Context context) {
        super(context);
        setEditView();
    }

    /**
     * 初始化 view
     */
    private void setEditView() {
        // Content goes into FxDialog's contentPanel, and all three views are looked up inside that
        // panel.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_number, contentPanel);
        add_cart = (TextView) contentPanel.findViewById(R.id.add_cart);
        edit_num = (EditText) contentPanel.findViewById(R.id.edit_num);
        del_cart = (TextView) contentPanel.findViewById(R.id.del_cart);
        // Both buttons route to this class's onClick, which first lets FxDialog handle the click.
        add_cart.setOnClickListener(this);
        del_cart.setOnClickListener(this);
        edit_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // aiGoods is null until initDialogView runs, so earlier text changes are not
                // recorded.
                if (aiGoods != null){
                    String text =s.toString();
                    int index = text.indexOf(".");
                    // Text like "2.35" is cut wherever the dot sits, including index 0.
                    if (index >= 0) {
                        // Keeps one decimal digit. Typing 5 after "2.3" gives "2.35": index 1,
                        // length 4, 4-1-1 = 2, so the character at index 3 is deleted, leaving
                        // "2.3".
                        if (text.length() - index - 1 > 1) {
                            s.delete(index + 2, index + 3);
                        }
                        aiGoods.setGoodsNumber(s.toString());
                    } else {
                        aiGoods.setGoodsNumber(s.toString());
                    }
                }
            }
        });
    }

    /**
     * 初始化 Dialog_view.
     * @param goods
     */
    public void initDialogView(BeGoods goods){
        // aiGoods is assigned before setText, so the watcher triggered by setText writes into the
        // new clone rather than the previous one.
        aiGoods = goods.clone();
        edit_num.setText(goods.getGoodsNumber());
        edit_num.setSelection(edit_num.getText().length());     // 设置光标到最后面
        setTitle(goods.getGoodsName());
    }

    public String getGoodsNumber(){
        return aiGoods.getGoodsNumber();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);     // 控件点击事件
        if (v.getId() == R.id.add_cart){      // 加
            // For example, "2.5" parses to 2.5, adding 1 gives 3.5, and format_one formats the
            // result before it is stored.
            double number = ParseUtil.parseDouble(aiGoods.getGoodsNumber());
            aiGoods.setGoodsNumber(ParseUtil.format_one(PriceUtil.amountAdd(number, 1).toString()));
        }else if (v.getId() == R.id.del_cart){         // 减
            double number = ParseUtil.parseDouble(aiGoods.getGoodsNumber());
            // Only values above 1 are decremented, so 1 stays 1 while 1.5 becomes 0.5.
            if (number > 1){
                aiGoods.setGoodsNumber(ParseUtil.format_one(PriceUtil.amountSubtract(number, 1).toString()));
            }
        }
        // The field is rewritten after each click, which runs the watcher again on the new value.
        edit_num.setText(aiGoods.getGoodsNumber());
        edit_num.setSelection(edit_num.getText().length());     // 设置光标到最后面
    }

    @Override
    public boolean isOnClickDismiss() {
        return false;
    }
}
