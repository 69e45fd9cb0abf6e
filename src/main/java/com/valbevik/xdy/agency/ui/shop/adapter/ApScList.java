/*
 * Adapts a shop's goods list to item_goods_item rows, each with an image, name, rating, sales,
 * price, a quantity stepper, an add-to-cart button and a favourite icon. convert stores each row's
 * goods and helper views in view tags and makes the adapter itself the click listener, so onClick
 * can act on any row by reading those tags back. Every click first requires a logged-in user.
 * Quantity changes, whether typed, stepped or added, are reported to the StoreGoodsFr listener
 * through countEditCallback, and favourite toggles go through that listener's presenter.
 */
package com.valbevik.xdy.agency.ui.shop.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.anim.CartAnimUtil;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.custom.textview.TextChangedInterface;
import com.valbevik.xdy.agency.dialog.DaGoods;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.bean.BeClickHolder;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.ui.shop.fr.StoreGoodsFr;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApScList extends CommonAdapter<BeGoods> implements View.OnClickListener {
    /**
     * Host activity, used for toasts, navigation and hiding the keyboard.
     */
    public Activity context;
    private BeShop beStore;
    /**
     * Root view that contains shopCartImg, the end point of the add-to-cart animation.
     */
    private View view;// 物品动画
    /**
     * Receives the quantity callbacks, is set as the goods dialog's listener, and supplies the
     * presenter used for favourites.
     */
    public StoreGoodsFr listener;
    /**
     * Created on the first image click and reused afterwards.
     */
    private DaGoods dialogGoods;

    public ApScList(Activity context, List<BeGoods> list, BeShop storeBean, View view, StoreGoodsFr listener) {
        super(context, list, R.layout.item_goods_item);
        this.context = context;
        this.beStore = storeBean;
        this.view = view;
        this.listener = listener;
    }

    /**
     * Changes the shop id used by later callbacks; a goods dialog that already exists is not given
     * the new shop.
     */
    public void setShop(BeShop beStore) {
        this.beStore = beStore;
    }

    @Override
    public void convert(final ViewHolder viewHolder, final int position, final BeGoods goods) {
        RelativeLayout rl_item = (RelativeLayout) viewHolder.getView(R.id.rl_item);
        rl_item.setTag(R.id.item, goods);
        rl_item.setOnClickListener(this);
        ImageView goods_pic = (ImageView) viewHolder.getView(R.id.goods_pic);
        TextView goods_name = (TextView) viewHolder.getView(R.id.goods_name);
        RatingBar view_rating = (RatingBar) viewHolder.getView(R.id.view_rating);
        TextView price = (TextView) viewHolder.getView(R.id.price);
        EditText edit_num = (EditText) viewHolder.getView(R.id.edit_num);
        Button add_cart = (Button) viewHolder.getView(R.id.add_cart);

        ImageView sc_goods = (ImageView) viewHolder.getView(R.id.sc_goods);

        TextView tv_jian = (TextView) viewHolder.getView(R.id.tv_jian);
        TextView tv_jia = (TextView) viewHolder.getView(R.id.tv_jia);
        ClickTextView tv_num = (ClickTextView) viewHolder.getView(R.id.tv_num);
        TextView tv_Sales = (TextView) viewHolder.getView(R.id.tv_Sales);
        // The count view carries a BeClickHolder so that ontextchang can find the goods when its
        // text changes.
        tv_num.setTag(new BeClickHolder(goods, 1, 1, tv_num, null));
        // Minus and plus keep the goods as their plain tag and the count view under the tv_num
        // key, which onClick reads back.
        tv_jian.setTag(goods);
        tv_jian.setTag(R.id.tv_num, tv_num);
        tv_jian.setOnClickListener(this);
        tv_jia.setTag(goods);
        tv_jia.setTag(R.id.tv_num, tv_num);
        tv_jia.setOnClickListener(this);
        tv_num.setTextChangedInterface(ontextchang);
        tv_Sales.setText("销量：" + goods.getSales());
        String cartGoodsAmount = goods.getCartGoodsAmount();
        // With no cart amount the count shows empty text with the hint "1".
        if (StringUtil.isEmpty(cartGoodsAmount)) {
            tv_num.setText("");
            tv_num.setHint("1");
        } else {
            tv_num.setText(cartGoodsAmount);
        }
        sc_goods.setTag(goods);
        if (1 == goods.getIsCollect()) {
            sc_goods.setImageResource(R.drawable.ico_collcetion);
        } else {
            sc_goods.setImageResource(R.drawable.ico_collcetion_no);
        }
        sc_goods.setOnClickListener(this);
        // Add-to-cart keeps three keyed tags: the goods, the row's quantity field and the
        // position.
        add_cart.setTag(R.id.becontrolgoods, goods);
        add_cart.setTag(R.id.edit_view, edit_num);
        add_cart.setTag(R.id.position, position);
        edit_num.setText(goods.getEditTempNum());
        edit_num.setSelection(edit_num.getText().toString().length());
        add_cart.setOnClickListener(this);
        goods_pic.setTag(R.id.item, goods);
        goods_pic.setOnClickListener(this);
        PicassoUtil.showNoneImage(mContext, goods.getPhotoUrl(), goods_pic, R.drawable.ico_default_image);

        RatingBar ratingBar = view_rating;
        String name = goods.getGoodsName();
        // Any deposit amount other than "0" prefixes the name with the pledge icon.
        if (!StringUtil.sameStr("0", goods.getDepositAmount())) {
            goods_name.setText(StringUtil.getImageSpanStr(name, R.drawable.ico_flag_pledge, mContext));
        } else {
            goods_name.setText(name);
        }
        ratingBar.setStepSize(0.5f);
        ratingBar.setRating(goods.getStarLv());

        // The price is hidden when empty; otherwise price 12 with unit kg shows as ¥12/kg.
        if (StringUtil.isEmpty(goods.getShopPrice())) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            price.setText(Html.fromHtml("<font color='#05a832'>¥<big>" + goods.getShopPrice() + "</big></font>/" + goods.getUnit()));
        }
    }

    private TextChangedInterface ontextchang = new TextChangedInterface() {
        @Override
        public void change(Object obj, String textStr) {
            BeClickHolder holder = (BeClickHolder) obj;
            final BeGoods goods = holder.bean;

            // A goods with sale flag "0" is off sale, so the typed count is reverted to the goods
            // number and nothing is sent.
            if ("0".equals(goods.getSaleFlag())) {
                holder.numView.setText(ParseUtil.format_one(goods.getGoodsNum() + ""));
                ToastUtil.showToast(context, "该商品已下架");
            } else {
                // Otherwise the typed text becomes the cart amount and is sent along with the
                // goods' existing cart id.
                final String num = holder.numView.getText().toString();
                goods.setCartGoodsAmount(num);
                listener.countEditCallback(beStore.getId(), goods.getObjectId(), goods.getCartId(), num);
            }
        }
    };

    @Override
    public void onClick(final View v) {
        // Checked before any action, so a logged-out user is sent to login whatever was tapped.
        if (StringUtil.isEmpty(UserInfo.getInstance().getUserId())) {
            ZpJumpUtil.getInstance().startBaseActivity(context, LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.goods_pic:
                BeGoods goods_pic = (BeGoods) v.getTag(R.id.item);
                if (null == dialogGoods) {
                    dialogGoods = new DaGoods((FxActivity) mContext, beStore);
                    dialogGoods.setGoodsListener(listener);
                }
                // initData refills the one shared dialog with the tapped goods before it is shown.
                dialogGoods.initData(goods_pic);
                dialogGoods.show();
                break;
            case R.id.add_cart:
                final EditText editTem = (EditText) v.getTag(R.id.edit_view);
                final BeGoods beGoods = (BeGoods) v.getTag(R.id.becontrolgoods);
                // The quantity is read when the animation ends, not at the click; an empty field
                // is sent as "1.0" with an empty cart id, and the temporary number is cleared.
                CartAnimUtil.setAnim(mContext, R.drawable.ico_sign, v, view.findViewById(R.id.shopCartImg), new CartAnimUtil.AnimListener() {
                    @Override
                    public void stopList() {
                        String goodsNum = editTem.getText().toString().trim();
                        beGoods.setEditTempNum("");
                        BaseUtil.hideSoftInput(context);
                        listener.countEditCallback(beStore.getId(), beGoods.getObjectId(), "", "".equals(goodsNum) ? "1.0" : goodsNum);
                    }
                });
                break;
            case R.id.rl_item:
                BeGoods items = (BeGoods) v.getTag(R.id.item);
                ZpJumpUtil.getInstance().startGoodsDetailsPage(context, items.getObjectId(), items.getShopId());
                break;
            case R.id.tv_jian:
                BeGoods goods = (BeGoods) v.getTag();
                // Taps are refused while the goods is flagged as being edited.
                if (goods.isEdit()) {
                    ToastUtil.showToast(context, "操作太频繁了！");
                    return;
                }
                int num = goods.getCartGoodsAmountDouble();
                // Steps down but never below zero: 3 becomes 2, while 1 or 0 become 0; the count
                // view, the goods and the listener all get the new value.
                int SC_num = num <= 1 ? 0 : (num - 1);
                //商品数量减
                TextView jianTextView = (TextView) v.getTag(R.id.tv_num);
                jianTextView.setText(String.valueOf(SC_num));
                goods.setCartGoodsAmount(String.valueOf(SC_num));
                listener.countEditCallback(beStore.getId(), goods.getObjectId(), goods.getCartId(), String.valueOf(SC_num));
                break;
            case R.id.tv_jia:
                final BeGoods beGood = (BeGoods) v.getTag();
                final TextView tvJia = (TextView) v.getTag(R.id.tv_num);

                if (beGood.isEdit()) {
                    ToastUtil.showToast(context, "操作太频繁了！");
                    return;
                }
                // The goods goes to goodsEditNum before the count is sent; the count then rises by
                // one, so 2 becomes 3.
                listener.goodsEditNum(beGood);
                int SC_num_jia = beGood.getCartGoodsAmountDouble() + 1;
                //商品数量加
                tvJia.setText(String.valueOf(SC_num_jia));
                beGood.setCartGoodsAmount(String.valueOf(SC_num_jia));
                listener.countEditCallback(beStore.getId(), beGood.getObjectId(), beGood.getCartId(), String.valueOf(SC_num_jia));
                // This animation is only visual, because the count has already been sent.
                CartAnimUtil.setAnim(mContext, R.drawable.ico_sign, v, view.findViewById(R.id.shopCartImg), new CartAnimUtil.AnimListener() {
                    @Override
                    public void stopList() {
                    }
                });
                break;
            case R.id.sc_goods:
                final BeGoods scBean = (BeGoods) v.getTag();
                final ImageView scView = (ImageView) v;
                // The icon and isCollect flip only on success, so a failed request leaves both
                // unchanged.
                FxSubscriber<BaseModel> subscriber = new FxSubscriber<BaseModel>(listener) {
                    @Override
                    public void onSuccess(BaseModel bean) {
                        if (1 == scBean.getIsCollect()) {
                            scBean.setIsCollect(0);
                            scView.setImageResource(R.drawable.ico_collcetion_no);
                        } else {
                            scBean.setIsCollect(1);
                            scView.setImageResource(R.drawable.ico_collcetion);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                // The same call both adds and removes a favourite for this goods in the current
                // shop.
                listener.presenter.saveCollcetOrCanle(beStore.getId(), scBean.getObjectId(), subscriber);
                break;
            case R.id.tv_num:
                ToastUtil.showToast(context, "商品数量");
                break;
        }
    }
}
