/*
 * Bottom-sheet dialog for choosing how many units to book. It shows the item's picture, name,
 * count and price. When purchase type is "1", the plus and minus buttons and free typing adjust a
 * quantity from 1 up to maxNum; for other types the quantity is fixed to the per-item number.
 * Confirm passes the type and the entered text to goTuxedo, which subclasses override, and then
 * dismisses.
 */
package com.valbevik.xdy.agency.ui.goods.dialog;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.bean.BeBookingDetails;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.valbevik.xdy.agency.watcher.FxText;

public class AffirmBookingDialog extends BaseDialog {

    public AffirmBookingDialog(Context context, BeBookingDetails goods) {
        super(context, R.layout.dialog_affirm_booking);

        // Setting the gravity to the bottom and the width to the display width in pixels makes the
        // window span the screen along its bottom edge. The width only takes effect once the
        // attributes are written back with setAttributes.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽度
        WindowManager.LayoutParams lp = window.getAttributes();

        Point size = new Point();
        d.getSize(size);
        lp.width = size.x; //设置宽度
        window.setAttributes(lp);

        // refreshUI uses the bound views, so they must be bound by the time the BaseDialog
        // constructor returns.
        refreshUI(goods);
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_jia)
    ImageView jia;
    @BindView(R.id.img_jian)
    ImageView jian;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * The upper limit defaults to 1 until setMaxNum is called. With that default, the plus button
     * and typing both hold the quantity at 1.
     */
    private int maxNum = 1;
    private int type = 0;


    public void refreshUI(BeBookingDetails goods) {
        PicassoUtil.showNoneImage(getContext(), goods.getCoverUrl(), imgPic, R.drawable.ico_default_image);
        tvName.setText(goods.getGoodsName());
        tv_num.setText(goods.getNum());
        tv_price.setText(goods.getGoodsPriceUnit());

        // Only purchase type "1" allows editing. Any other type hides plus and minus, disables the
        // field and fills in the per-item number.
        if (StringUtil.sameStr(goods.getPurchaseType(), "1")) {
            jian.setVisibility(View.VISIBLE);
            jia.setVisibility(View.VISIBLE);
            editNum.setEnabled(true);
        } else {
            jian.setVisibility(View.GONE);
            jia.setVisibility(View.GONE);
            editNum.setEnabled(false);
            editNum.setText(goods.getPerNum());
        }

        // Puts the cursor after the current text so that typing adds to the end.
        editNum.setSelection(editNum.getText().toString().length());
        editNum.addTextChangedListener(new FxText() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // The listener removes itself before calling setText and adds itself back at the
                // end, because setText would otherwise run this callback again and loop.
                editNum.removeTextChangedListener(this);

                try {
                    // If the value reaches the cap it is rewritten to the cap. For example, with
                    // maxNum 5, typing 7 sets the field to "5" and shows the toast. An exception
                    // from this block makes the field "1".
                    if (ParseUtil.parseInt(s.toString()) >= maxNum) {
                        editNum.setText(String.valueOf(maxNum));

                        ToastUtil.showToast(getContext(), "最多添加" + maxNum + "个");
                    }

                    editNum.setSelection(editNum.getText().toString().length());

                } catch (Exception e) {
                    editNum.setText("1");
                }


                editNum.addTextChangedListener(this);
            }
        });
    }

    /**
     * Sets the type passed to goTuxedo and the cap used by typing and by the plus button. It only
     * affects input made after the call.
     */
    public void setMaxNum(int type, int maxNum) {
        this.type = type;
        this.maxNum = maxNum;
    }

    @OnClick({R.id.img_close, R.id.tv_confirm, R.id.img_jia, R.id.img_jian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                goTuxedo(type, editNum.getText().toString());
                this.dismiss();
                break;
            case R.id.img_jia:
                // Adds one below the cap and holds at the cap when reached. With maxNum 5, a value
                // of 3 becomes 4, while 5 stays 5 and shows the toast.
                int num = ParseUtil.parseInt(editNum.getText().toString());
                if (num >= maxNum) {
                    editNum.setText(String.valueOf(maxNum));
                    ToastUtil.showToast(getContext(), "最多添加" + maxNum + "个");
                } else {
                    editNum.setText(String.valueOf(num + 1));
                }
                editNum.setSelection(editNum.getText().toString().length());
                break;
            case R.id.img_jian:
                int num1 = ParseUtil.parseInt(editNum.getText().toString());
                // Never goes below 1. A value of 4 becomes 3, and values of 1 or less become "1".
                if (num1 <= 1) {
                    editNum.setText("1");
                } else {
                    editNum.setText(String.valueOf(num1 - 1));
                }
                editNum.setSelection(editNum.getText().toString().length());
                break;
        }
    }


    /**
     * 点击确定时回调，供子类重写
     */
    public void goTuxedo(int type, String num) {

    }


}
