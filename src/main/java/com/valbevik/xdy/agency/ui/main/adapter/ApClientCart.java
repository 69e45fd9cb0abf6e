/*
 * Drives the shopping cart screen as an expandable list: groups are stores and children are the
 * goods in each store, both read from the StoreCartInfo singleton's store list. Row views carry
 * their group and child positions in view tags, and the shared listeners read those tags back to
 * find the store or goods that was clicked. Quantity changes, whether typed or made with the plus
 * and minus buttons, go to fr.presenter.editCartNumClient. Selection toggles change the beans
 * directly and then call fr.setSuccess(1). Tapping a store name opens the shop page, and tapping a
 * goods row opens a details page.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.custom.textview.TextChangedInterface;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.ui.main.bean.BeClickHolder;
import com.valbevik.xdy.agency.ui.main.fr.FrClientCart;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.SpannedPrice;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApClientCart extends BaseExpandableListAdapter {

    private Context context;
    private StoreCartInfo shop;
    /**
     * Read once in the constructor; getGroupCount treats a null list as zero stores.
     */
    private List<BeStore> stores;
    private FrClientCart fr;
    /**
     * Maximum width for a store name: the screen width from BaseUtil.getPhoneWidth minus 220. For
     * example, a width of 1080 gives 860.
     */
    private int tvShowNameWidth;

    public ApClientCart(Context context, FrClientCart fr) {
        this.shop = StoreCartInfo.getInstance(context);
        this.stores = shop.getStores();
        this.context = context;
        this.fr = fr;
        tvShowNameWidth = BaseUtil.getPhoneWidth(context) - 220;
    }

    @Override
    public int getGroupCount() {
        return stores != null ? stores.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Goes through getGroup, so groupPosition must be below getGroupCount; a store with a null
        // goods list has zero children.
        return getGroup(groupPosition).getGoodsList() != null ? getGroup(groupPosition).getGoodsList().size() : 0;
    }

    @Override
    public BeStore getGroup(int groupPosition) {
        return stores.get(groupPosition);
    }

    @Override
    public BeGoods getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is; a new view is inflated without a parent.
        if (convertView == null)
            convertView = LinearLayout.inflate(context, R.layout.item_cart_store, null);
        LinearLayout llShopName = ViewHolder.get(convertView, R.id.ll_shopName);
        TextView tvShopName = ViewHolder.get(convertView, R.id.tv_name);
        // The group position goes in the untyped tag of both the name area and the radio icon, and
        // groupClick reads it back with a cast to int.
        llShopName.setTag(groupPosition);
        ImageView imRadio = ViewHolder.get(convertView, R.id.im_radio);
        imRadio.setTag(groupPosition);
        TextView tvLevel = ViewHolder.get(convertView, R.id.tv_tag);

        BeStore beStore = getGroup(groupPosition);
        int f = 0;
        // Stores whose shop type is "0" show the tag label, which takes room, so the name's
        // maximum width shrinks by another 90. With the 860 example, the name may use 770.
        if (StringUtil.sameStr(beStore.getShopType(), "0")) {
            tvLevel.setVisibility(View.VISIBLE);
            f = 90;
        } else tvLevel.setVisibility(View.GONE);
        tvShopName.setMaxWidth(tvShowNameWidth - f);
        tvShopName.setText(beStore.getShopName());
        llShopName.setOnClickListener(groupClick);
        imRadio.setOnClickListener(groupClick);
        // The radio is redrawn from the bean on every bind, because the view may have been
        // recycled from another store.
        setRadio(beStore.isSelect(), imRadio);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = convertView == null ? RelativeLayout.inflate(context, R.layout.item_cart_goods, null) : convertView;
        TextView tvName = ViewHolder.get(convertView, R.id.tv_name);
        TextView tvAttr = ViewHolder.get(convertView, R.id.tv_attr);
        ImageView imRadio = ViewHolder.get(convertView, R.id.im_radio);
        ImageView imGoods = ViewHolder.get(convertView, R.id.im_goods);
        TextView tvPrice = ViewHolder.get(convertView, R.id.tv_price);
        ClickTextView tvNumClick = ViewHolder.get(convertView, R.id.tv_num);
        ImageView imSaleFlag = ViewHolder.get(convertView, R.id.im_saleflag);
        TextView tvGoodsFlag = ViewHolder.get(convertView, R.id.tv_goodsFlag);

        BeGoods beGoods = getChild(groupPosition, childPosition);
        setRadio(beGoods.isSelect(), imRadio);
        PicassoUtil.showNoneImage(context, beGoods.getPhotoUrl(), imGoods, R.drawable.ico_default_image);
        // A deposit amount above zero puts the ico_flag_pledge image span into the goods name.
        if (ParseUtil.parseDouble(beGoods.getDepositAmount()) > 0) {
            tvName.setText(StringUtil.getImageSpanStr(beGoods.getGoodsName(), R.drawable.ico_flag_pledge, context));
        } else {
            tvName.setText(beGoods.getGoodsName());
        }
        tvPrice.setText(SpannedPrice.getAnewString(beGoods.getVipPrice()));
        tvNumClick.setText(beGoods.getGoodsNum());
        TextView imJia = ViewHolder.get(convertView, R.id.im_jia);
        TextView imJian = ViewHolder.get(convertView, R.id.im_jian);
        // The quantity view's tag holds a BeClickHolder with the goods, its positions and both
        // views. onTextChang casts its obj argument to this type and uses numView to roll back the
        // text.
        tvNumClick.setTag(new BeClickHolder(beGoods, groupPosition, childPosition, tvNumClick, tvPrice));
        // The plus, minus, radio and image views all share onChildClick and tell it which goods
        // they belong to through the tags set in childClickTag.
        childClickTag(imJia, groupPosition, childPosition, tvPrice);
        childClickTag(imJian, groupPosition, childPosition, tvPrice);
        childClickTag(imRadio, groupPosition, childPosition, tvPrice);
        childClickTag(imGoods, groupPosition, childPosition, tvPrice);

        if (StringUtil.isEmpty(beGoods.getUnit()))
            tvAttr.setText("");
        else tvAttr.setText("单位:" + beGoods.getUnit());
        tvNumClick.setTextChangedInterface(onTextChang);

        //商品是否下架
        if (!StringUtil.sameStr(beGoods.getSaleFlag(), "1")) {
            // Any sale flag other than "1", including null, shows the off-sale badge. The typing
            // and click paths block only a flag of exactly "0".
            imSaleFlag.setBackgroundResource(R.drawable.ico_seflag_no);
        } else {
            imSaleFlag.setBackgroundResource(0);
        }

        //商品类型 2- 组合商品
        if (StringUtil.sameStr(beGoods.getGoodsFlag(), "2")) {
            tvGoodsFlag.setVisibility(View.VISIBLE);
            tvGoodsFlag.setText("套组");
        } else {
            tvGoodsFlag.setVisibility(View.GONE);
        }

        // A tap on the row opens the combination detail page for goods flag "2" and the normal
        // goods detail page otherwise. Child views that have their own click listeners, such as
        // the plus and minus buttons, take their taps first.
        convertView.setOnClickListener(v -> {
            if (StringUtil.sameStr(beGoods.getGoodsFlag(), "2")) {
                ZpJumpUtil.getInstance().startGoodsCombinationDetailsPage(context, beGoods.getGoodsId(), beGoods.getShopId());
            } else {
                ZpJumpUtil.getInstance().startGoodsDetailsPage(context, beGoods.getGoodsId(), beGoods.getShopId());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Each value goes under its own tag key, so the three do not overwrite one another or the
     * untyped tag.
     */
    private void childClickTag(View view, int g, int c, TextView tvNum) {
        view.setTag(R.id.cart_group, g);
        view.setTag(R.id.cart_child, c);
        view.setTag(R.id.num_view, tvNum);
        view.setOnClickListener(onChildClick);
    }

    private TextChangedInterface onTextChang = new TextChangedInterface() {
        @Override
        public void change(Object obj, String text) {
            // Empty input shows a toast saying the quantity cannot be empty and sends nothing.
            if (StringUtil.isEmpty(text)) {
                ToastUtil.showToast(context, "商品数量不能为空");
                return;
            }
            BeClickHolder holder = (BeClickHolder) obj;
            BeStore beStore = getGroup(holder.groupPosition);
            BeGoods beGoods = beStore.getGoodsList().get(holder.childPosition);
            // For goods marked off sale, the typed text is replaced by the current count formatted
            // through ParseUtil.format_one, and no request is made.
            if ("0".equals(beGoods.getSaleFlag())) {
                holder.numView.setText(ParseUtil.format_one(beGoods.getGoodsNum() + ""));
                ToastUtil.showToast(context, "该商品已下架");
                return;
            }
            // The typed text is sent as the new quantity; the local goods count is not changed
            // here.
            fr.presenter.editCartNumClient(beGoods
                    .getGoodsId(), beStore.getShopId(), text, beGoods.getObjectId(), beGoods.getGoodsFlag());
        }
    };

    private View.OnClickListener onChildClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The casts depend on childClickTag having set both tags on the clicked view; a
            // missing tag would fail here when a null value is unboxed to int.
            BeStore beStore = getGroup((int) v.getTag(R.id.cart_group));
            BeGoods beGoods = beStore.getGoodsList().get((int) v.getTag(R.id.cart_child));
            // A click on im_goods matches no case and leaves the cart unchanged.
            switch (v.getId()) {
                case R.id.im_jia:
                    if (StringUtil.sameStr(beGoods.getSaleFlag(), "0")) {
                        ToastUtil.showToast(context, "该商品已下架");
                        return;
                    }
                    // The value returned by addGoodsNumber is sent as the new quantity.
                    fr.presenter.editCartNumClient(beGoods
                            .getGoodsId(), beStore.getShopId(), beGoods.addGoodsNumber(), beGoods.getObjectId(), beGoods.getGoodsFlag());
                    break;
                case R.id.im_jian:
                    if (StringUtil.sameStr(beGoods.getSaleFlag(), "0")) {
                        ToastUtil.showToast(context, "该商品已下架");
                        return;
                    }
                    // When the count is "1", a decrease would delete the goods, so a confirmation
                    // dialog asks first. reduceGoodsNumber is called only inside onRightBtn, after
                    // the user confirms. Any other count is decreased at once.
                    if (StringUtil.sameStr("1", beGoods.getGoodsNum())) {
                        FxDialog dialog = new FxDialog(context) {
                            @Override
                            public void onRightBtn(int floag) {
                                fr.presenter.editCartNumClient(beGoods
                                        .getGoodsId(), beStore.getShopId(), beGoods.reduceGoodsNumber(), beGoods.getObjectId(), beGoods.getGoodsFlag());
                            }
                        };
                        dialog.setTitle("确定要删除该商品");
                        dialog.show();
                    } else
                        fr.presenter.editCartNumClient(beGoods
                                .getGoodsId(), beStore.getShopId(), beGoods.reduceGoodsNumber(), beGoods.getObjectId(), beGoods.getGoodsFlag());
                    break;
                case R.id.im_radio:
                    // After the goods is toggled, the store follows. Unselecting a goods unselects
                    // the store. Selecting one selects the store only when isGoodsSelect finds
                    // every goods selected. Both calls pass false as the second argument, while
                    // groupClick passes true.
                    beGoods.setIsSelect();
                    if (!beGoods.isSelect()) beStore.setSelect(false, false);
                    else {
                        if (isGoodsSelect(beStore)) beStore.setSelect(true, false);
                    }
                    fr.setSuccess(1);
                    break;
            }
        }
    };

    private View.OnClickListener groupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The untyped tag holds the group position set in getGroupView.
            int i = (int) v.getTag();
            BeStore beStore = getGroup(i);
            if (v.getId() == R.id.ll_shopName) {
                ZpJumpUtil.getInstance().startShopActivity(context, beStore.getShopId());

            } else {
                // Toggling a store passes true as the second argument. notifyDataSetChanged then
                // redraws every row, so the goods radios show the beans' new state.
                beStore.setSelect(!beStore.isSelect(), true);
                notifyDataSetChanged();
                fr.setSuccess(1);
            }
        }
    };

    private void setRadio(boolean b, ImageView im) {
        if (b) im.setImageResource(R.drawable.ico_choose_yes);
        else im.setImageResource(R.drawable.ico_choose);
    }

    /**
     * Returns true when no goods in the store is unselected, including when the list is empty, and
     * stops at the first unselected goods.
     */
    private boolean isGoodsSelect(BeStore bean) {
        boolean is = true;
        for (BeGoods beGoods : bean.getGoodsList()) {
            if (!beGoods.isSelect()) {
                is = false;
                break;
            }
        }
        return is;
    }
}
