package com.valbevik.xdy.agency.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.cart.GoodsOperateInterface;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

/**
 * 店铺商品加入购物车：显示商品图片、名称、价格，调整数量后通过 GoodsOperateInterface 提交。
 * 一个实例复用于多个商品，每次显示前调用 initData。
 */
public class DaGoods extends Dialog implements View.OnClickListener {
    private FxActivity activity;
    private BeShop beStore;
    private BeGoods goods;
    private GoodsOperateInterface listener;

    private ImageView imgGoods;
    private TextView tvName, tvPrice;
    private EditText editNum;

    public DaGoods(FxActivity activity, BeShop beStore) {
        super(activity, R.style.transparentDialog);
        this.activity = activity;
        this.beStore = beStore;
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        LayoutParams wl = window.getAttributes();
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_goods, null);
        imgGoods = (ImageView) view.findViewById(R.id.img_goods);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        editNum = (EditText) view.findViewById(R.id.edit_num);
        view.findViewById(R.id.tv_jian).setOnClickListener(this);
        view.findViewById(R.id.tv_jia).setOnClickListener(this);
        view.findViewById(R.id.tv_add_cart).setOnClickListener(this);
        view.findViewById(R.id.img_cancel).setOnClickListener(this);
        setContentView(view);
    }

    public void setGoodsListener(GoodsOperateInterface listener) {
        this.listener = listener;
    }

    /**
     * 填充商品；数量从购物车里已有的数量开始，没有则为 1
     */
    public void initData(BeGoods goods) {
        this.goods = goods;
        PicassoUtil.showNoneImage(activity, goods.getPhotoUrl(), imgGoods, R.drawable.ico_default_image);
        tvName.setText(goods.getGoodsName());
        if (StringUtil.isEmpty(goods.getShopPrice())) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(Html.fromHtml("<font color='#05a832'>¥<big>" + goods.getShopPrice() + "</big></font>/" + goods.getUnit()));
        }
        int num = goods.getCartGoodsAmountInt();
        setNum(num > 0 ? num : 1);
    }

    private void setNum(int num) {
        editNum.setText(String.valueOf(num));
        editNum.setSelection(editNum.getText().length());
    }

    @Override
    public void onClick(View v) {
        int num = ParseUtil.parseInt(editNum.getText().toString().trim());
        int id = v.getId();
        if (id == R.id.tv_jian) {
            // The stepper never goes below 1; removing goods is done in the cart.
            setNum(num > 1 ? num - 1 : 1);
        } else if (id == R.id.tv_jia) {
            setNum(num + 1);
        } else if (id == R.id.tv_add_cart) {
            // Sale flag "0" means delisted, as in the list adapters.
            if ("0".equals(goods.getSaleFlag())) {
                ToastUtil.showToast(activity, "该商品已下架");
                return;
            }
            if (num <= 0) {
                num = 1;
            }
            goods.setCartGoodsAmount(String.valueOf(num));
            listener.countEditCallback(beStore.getId(), goods.getIdStr(), goods.getCartId(), String.valueOf(num));
            dismiss();
        } else if (id == R.id.img_cancel) {
            dismiss();
        }
    }
}
