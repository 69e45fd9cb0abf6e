/*
 * Binds a list of BeGoods to search result rows, each with a picture, name, rating, price,
 * favourite toggle, quantity stepper and an add-to-cart button backed by a numeric EditText.
 * Quantity changes from the minus and plus views, the ClickTextView text callback and the cart
 * button are reported through listener.countEditCallback with the store id from setStore. Row
 * views are inflated anew on every getView call, so each edit is written back into its BeGoods,
 * which is the only state that survives a redraw. The ShopCartView supplies the cart icon that the
 * fly-to-cart animations target, and the plus and cart actions wait for that animation to end
 * before updating.
 */
package com.valbevik.xdy.agency.ui.shop.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.anim.CartAnimUtil;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.ConstantMethad;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.cart.ShopCartView;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.custom.textview.TextChangedInterface;
import com.valbevik.xdy.agency.dialog.DaGoods;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.bean.BeClickHolder;
import com.valbevik.xdy.agency.ui.shop.ShopSearchActivity;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApSearchGoods extends BaseAdapter implements View.OnClickListener {

    private List<BeGoods> mData;
    Activity context;

    ShopSearchActivity listener;
    BeShop beStore;
    /**
     * Created on the first picture tap and reused afterwards; it keeps the BeShop that was set at
     * that moment, so a later setStore does not reach it.
     */
    private DaGoods dialogGoods;
    /**
     * Holds the cart bar whose shopCartImg is the animation target; inside getView a local named
     * view shadows this field, hence this.view in the listeners.
     */
    private ShopCartView view;

    public ApSearchGoods(Activity context, List<BeGoods> mData, ShopCartView view, ShopSearchActivity listener) {
        super();
        this.mData = mData;
        this.context = context;
        this.listener = listener;
        this.view = view;
    }

    /**
     * Must run before any row's favourite, cart, stepper or text change fires, since each of those
     * reads beStore.getId().
     */
    public void setStore(BeShop beStore) {
        this.beStore = beStore;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call builds a new row, and all tags and listeners
        // below are bound to that new instance.
        View view = View.inflate(context, R.layout.item_goods_item, null);
        BeGoods goods = mData.get(position);
        ImageView goodsImg = (ImageView) view.findViewById(R.id.goods_pic);
        TextView name = (TextView) view.findViewById(R.id.goods_name);
        RatingBar rating = (RatingBar) view.findViewById(R.id.view_rating);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView commentNum = (TextView) view.findViewById(R.id.commentNum);
        EditText edt = (EditText) view.findViewById(R.id.edit_num);
        Button cart = (Button) view.findViewById(R.id.add_cart);

        TextView tv_jian = (TextView) view.findViewById(R.id.tv_jian);
        TextView tv_jia = (TextView) view.findViewById(R.id.tv_jia);
        ClickTextView tv_num = (ClickTextView) view.findViewById(R.id.tv_num);
        // The holder carries the goods and the view whose text ontextchang reads back when the
        // number is edited.
        tv_num.setTag(new BeClickHolder(goods,1,1,tv_num,null));

        tv_jian.setTag(goods);
        // Storing the number view under a key lets onClick update this row's text without
        // searching the layout.
        tv_jian.setTag(R.id.tv_num,tv_num);
        tv_jian.setOnClickListener(this);
        tv_jia.setTag(goods);
        tv_jia.setTag(R.id.tv_num,tv_num);
        tv_jia.setOnClickListener(this);
        tv_num.setTextChangedInterface(ontextchang);
        String cartGoodsAmount = goods.getCartGoodsAmount();
        // An empty amount shows 1 only as a hint, so the field's text itself stays empty.
        if (StringUtil.isEmpty(cartGoodsAmount)) {
            tv_num.setHint("1");
        } else {
            tv_num.setText(cartGoodsAmount);
        }


        cart.setTag(R.id.becontrolgoods, goods);
        cart.setTag(R.id.edit_view, edt);
        cart.setTag(R.id.position, position);

        // Restores any quantity typed but not yet submitted, and puts the cursor at its end.
        String text = goods.getEditTempNum();
        edt.setText(text);
        edt.setSelection(edt.getText().toString().length());
        ImageView scImg = (ImageView) view.findViewById(R.id.sc_goods);
        scImg.setTag(goods);
        if (1 == goods.getIsCollect()) {
            scImg.setImageResource(R.drawable.ico_collcetion);
        } else {
            scImg.setImageResource(R.drawable.ico_collcetion_no);
        }
        scImg.setOnClickListener(v -> {
            BeGoods tag = (BeGoods) v.getTag();
            ImageView img = (ImageView) v;
            FxSubscriber<BaseModel> o = new FxSubscriber<BaseModel>(listener) {
                @Override
                public void onSuccess(BaseModel bean) {
                    // The icon and flag flip only after the call succeeds; on failure both stay as
                    // they were.
                    if (1 == tag.getIsCollect()) {
                        tag.setIsCollect(0);
                        img.setImageResource(R.drawable.ico_collcetion_no);
                    } else {
                        tag.setIsCollect(1);
                        img.setImageResource(R.drawable.ico_collcetion);
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {

                }
            };
            listener.presenter.saveCollcetOrCanle(beStore.getId(), tag.getObjectId(), o);


        });


        // The watcher registers itself in its constructor, so creating it is enough.
        new CustomTextWatcher(edt);
        cart.setTag(R.id.becontrolgoods, goods);
        cart.setTag(R.id.edit_view, edt);
        cart.setTag(R.id.position, position);
        cart.setOnClickListener(v -> {
            final EditText editText = (EditText) v.getTag(R.id.edit_view);
            BeGoods beGoods = (BeGoods) v.getTag(R.id.becontrolgoods);

            // The amount is read and sent only once the icon has flown from the button to the cart
            // image.
            CartAnimUtil.setAnim(context, R.drawable.ico_sign, v, this.view.findViewById(R.id.shopCartImg), new CartAnimUtil.AnimListener() {
                @Override
                public void stopList() {
                    String gnums = editText.getText().toString().trim();
                    // Clears the pending typed amount so a redrawn row starts empty; a blank field
                    // is sent as 1.0, and the cart id is sent empty.
                    beGoods.setEditTempNum("");
                    BaseUtil.hideSoftInput(context);
                    listener.countEditCallback(beStore.getId(), beGoods.getObjectId(), "", "".equals(gnums) ? "1.0" : gnums);
                }
            });

        });
        ConstantMethad.isShowPrice(goods.getShowMoneyFlag(), price);
        goodsImg.setTag(R.id.item, goods);
        goodsImg.setOnClickListener(this);
        PicassoUtil.showNoneImage(context, goods.getPhotoUrl(), goodsImg, R.drawable.ico_default_image);
        rating.setStepSize(0.5f);
        rating.setRating(goods.getStarLv());
        if (StringUtil.isEmpty(goods.getShopPrice())) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            // For example a price of 12.5 with unit kg renders as a green ¥12.5 with the number
            // enlarged, followed by /kg.
            price.setText(Html.fromHtml("<font color='#05a832'>¥<big>" + goods.getShopPrice() + "</big></font>/" + goods.getUnit()));
        }
        commentNum.setText(goods.getStarLv() + "分");
        String goodsName = goods.getGoodsName();
        // Any deposit amount other than the string 0 prefixes the name with the deposit flag
        // image.
        if (!StringUtil.sameStr("0", goods.getDepositAmount())) {
            name.setText(StringUtil.getImageSpanStr(goodsName, R.drawable.ico_flag_pledge, context));
        } else {
            name.setText(goodsName);
        }
        // Tapping elsewhere on the row opens the detail page for this goods and its shop.
        view.setOnClickListener(arg0 -> ZpJumpUtil.getInstance().startGoodsDetailsPage(context, goods.getObjectId(), goods.getShopId()));
        return view;
    }

    @Override
    public void onClick(View view) {
        // Each click routed here (picture, minus, plus) sends a logged-out user to the login
        // screen first; the favourite and cart buttons use their own listeners and skip this
        // check.
        if (StringUtil.isEmpty(UserInfo.getInstance().getUserId())) {
            ZpJumpUtil.getInstance().startBaseActivity(context, LoginActivity.class);
            return;
        }
        // Only the picture carries the goods under R.id.item; the minus and plus views keep it as
        // their plain tag instead.
        BeGoods value = (BeGoods) view.getTag(R.id.item);
        switch (view.getId()) {
            case R.id.goods_pic:
                if (null == dialogGoods) {
                    // The dialog needs the adapter's context to be an FxActivity, or this cast
                    // throws.
                    dialogGoods = new DaGoods((FxActivity) context, beStore);
                    dialogGoods.setGoodsListener(listener);
                }
                dialogGoods.initData(value);
                dialogGoods.show();
                break;
            case R.id.tv_jian:

                BeGoods itemJian = (BeGoods) view.getTag();
                int num = itemJian.getCartGoodsAmountDouble();
                // Amounts of 1 or less drop to 0 rather than going negative: 3 becomes 2, 1
                // becomes 0, and 0 stays 0.
                if (num <= 1) {

                    num = 0;
                } else {
                    num--;

                }
                TextView tv_num = (TextView) view.getTag(R.id.tv_num);
                tv_num.setText(String.valueOf(num));
                itemJian.setCartGoodsAmount(String.valueOf(num));
                // Unlike the cart button, this passes the goods' cart id.
                listener.countEditCallback(beStore.getId(), itemJian.getObjectId(), itemJian.getCartId(), String.valueOf(num));
                break;

            case R.id.tv_jia:


                BeGoods itemJia = (BeGoods) view.getTag();
                final TextView tv_numJia = (TextView) view.getTag(R.id.tv_num);
                CartAnimUtil.setAnim(context, R.drawable.ico_sign, view, this.view.findViewById(R.id.shopCartImg), new CartAnimUtil.AnimListener() {
                    @Override
                    public void stopList() {
                        // The amount is read when the animation ends, not at tap time, so it
                        // includes any change made while the icon was in flight; 2 becomes 3.
                        int num = itemJia.getCartGoodsAmountDouble();
                        num++;
                        tv_numJia.setText(String.valueOf(num));
                        itemJia.setCartGoodsAmount(String.valueOf(num));
                        // goodsEditNum receives the updated goods before countEditCallback is
                        // called.
                        listener.goodsEditNum(itemJia);
                        listener.countEditCallback(beStore.getId(), itemJia.getObjectId(), itemJia.getCartId(), String.valueOf(num));

                    }
                });


                break;
            default:
                break;
        }

    }


    /**
     * Called by each row's ClickTextView with its BeClickHolder when the number is edited.
     */
    private TextChangedInterface ontextchang = new TextChangedInterface() {
        @Override
        public void change(Object ob, String text) {

            BeClickHolder holder = (BeClickHolder) ob;
            BeGoods beGoods = holder.bean;
            // A sale flag of 0 undoes the edit: the view is reset to goodsNum formatted by
            // ParseUtil.format_one, a toast says the item is off sale, and nothing is sent.
            if ("0".equals(beGoods.getSaleFlag())) {
                holder.numView.setText(ParseUtil.format_one(beGoods.getGoodsNum() + ""));
                ToastUtil.showToast(context, "该商品已下架");
            } else {
                // Otherwise the view's current text becomes the cart amount and is reported as is.
                String value = holder.numView.getText().toString();
                beGoods.setCartGoodsAmount(value);
                listener.countEditCallback(beStore.getId(), beGoods.getObjectId(), beGoods.getCartId(), value);
            }
        }
    };


    public double num;

    /**
     * Limits an EditText to one digit after the decimal point by trimming the input as it is
     * typed.
     */
    public class CustomTextWatcher implements TextWatcher {
        EditText edt;

        public CustomTextWatcher(EditText edt) {
            this.edt = edt;
            edt.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keep at most one digit after the decimal point
            String temp = s.toString();
            // An index of -1 (no dot) returns early; a leading dot is trimmed too.
            int posDot = temp.indexOf(".");
            if (posDot < 0) return;
            // For 1.23, posDot is 1 and two digits follow, so the character at index 3 is removed,
            // giving 1.2; the delete fires this watcher again, so longer fractions shrink one
            // character per pass.
            if (temp.length() - posDot - 1 > 1) {
                s.delete(posDot + 2, posDot + 3);

            }
        }
    }
}
