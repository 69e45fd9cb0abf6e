/*
 * Shows the packages of a combination bundle, each with its goods listed underneath, and lets the
 * user change how many of each goods item is chosen. The plus and minus buttons and the editable
 * count all lead to goodsInCartEdit, which checks stock and the package's remaining allowance,
 * shows a progress dialog and asks MyWarehousePresenter to update the cart. The edited item and
 * quantity wait in fields until myBaseView hears back, which then writes the new count into the
 * item, redraws the list and posts a BeEventWarehouse(1) event.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.MyBaseView;
import com.valbevik.xdy.agency.bean.BeEventWarehouse;
import com.valbevik.xdy.agency.bean.CombinationGoodsListItem;
import com.valbevik.xdy.agency.bean.CombinationPackageList;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.custom.textview.TextChangedInterface;
import com.valbevik.xdy.agency.presenter.MyWarehousePresenter;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 组合包详情
 */

public class WarehouseDetailsAdapter extends RecyclerAdapter<CombinationPackageList> {

    private FxActivity activity;
    private MyWarehousePresenter presenter;
    private String cartType;
    private String cloudWarehouseId;
    /**
     * Bundle count shown as X<n> on every package row; it starts at "1" and is replaced through
     * setGroupNum.
     */
    String groupNum = "1";
    /**
     * These two hold the goods item and quantity of the request in flight; only one pair is kept,
     * so the success callback applies to whichever edit was sent last.
     */
    private CombinationGoodsListItem selGoods;
    private String editGoodsNum;

    /**
     * Redraws every row because the count is shared by all packages rather than stored per item.
     */
    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
        notifyDataSetChanged();
    }

    public WarehouseDetailsAdapter(Context context, List<CombinationPackageList> beans,
                                   String cloudWarehouseId, String cartType, FxActivity activity) {
        super(context, beans, R.layout.item_goods_combination_details);
        this.activity = activity;
        this.cartType = cartType;
        this.cloudWarehouseId = cloudWarehouseId;
        // myBaseView is a field initializer and those run before the constructor body, so it
        // already exists when the presenter is built around it.
        presenter = new MyWarehousePresenter(myBaseView);
    }

    MyBaseView myBaseView = new MyBaseView() {
        @Override
        public void httpSucceed(int flag, Object object) {
            super.httpSucceed(flag, object);
            activity.dismissFxDialog();
            // Only the cart-update response carries presenter.FLAG; the quantity is written into
            // the item only after the server accepted it, so a failed request leaves the old count
            // shown.
            if (flag == presenter.FLAG) {
                //跟新列表
                selGoods.setSelectGoodsNum(editGoodsNum);
                notifyDataSetChanged();
                EventBus.getDefault().post(new BeEventWarehouse(1));
            }
        }

        @Override
        public void httpRequestError(int flag, String error) {
            super.httpRequestError(flag, error);
            activity.dismissFxDialog();
        }
    };

    @Override
    public void onBindView(RecyclerHolder holder, CombinationPackageList item, int pos) {
        ImageView img_pic = holder.getImageView(R.id.img_pic);
        TextView tv_goodsName = holder.getTextView(R.id.tv_goodsName);
        TextView tv_num = holder.getTextView(R.id.tv_num);
        TextView tv_selectable = holder.getTextView(R.id.tv_selectable);
        TextView tv_notChoose = holder.getTextView(R.id.tv_notChoose);
        TextView tv_subtotal = holder.getTextView(R.id.tv_subtotal);
        ImageView img_bg = holder.getImageView(R.id.img_bg);
        ImageView img_presenter = holder.getImageView(R.id.img_presenter);

        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll);

        PicassoUtil.showNoneImage(context, item.picUrl, img_pic, R.drawable.ico_default_image);
        tv_goodsName.setText(item.packageName);
        tv_num.setText("X" + groupNum);
        tv_selectable.setText("可选商品：" + ParseUtil.format_one(item.optionalNum));
        tv_notChoose.setText("未选商品：" + ParseUtil.format_one(String.valueOf(item.notChooseNum())));
        tv_subtotal.setText("已选商品小计：" + ParseUtil.format_one(String.valueOf(item.selectedNum())));
        // Gift packages get a gold background and the gift badge, others green; the same colour
        // shows through a transparent placeholder while the background image loads.
        int bgColor;
        if (item.isGift()) {
            img_presenter.setVisibility(View.VISIBLE);
            bgColor = 0xffdfaf3e;
        } else {
            img_presenter.setVisibility(View.GONE);
            bgColor = 0xff39b46a;
        }
        img_bg.setBackgroundColor(bgColor);
        Log.i("bg", "bg" + item.backgroundUrl);
        PicassoUtil.showNoneImage(context, item.backgroundUrl, img_bg, android.R.color.transparent);

        // Holders are recycled, so goods views left from the package previously bound to this
        // holder are cleared before the new ones are added.
        layout.removeAllViews();
        for (CombinationGoodsListItem li : item.goodsList) {
            // Each goods item receives its package id and the package's remaining free count, so
            // goodsInCartEdit can check limits from the item alone.
            li.setPackageMapId(item.id);
            li.setNotChooseNum(item.notChooseNum());
            layout.addView(layoutAddChild(li));
        }
    }

    public View layoutAddChild(final CombinationGoodsListItem goods) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Inflating with no parent drops the root's layout attributes, hence the explicit width
        // and height set on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_warehouse_goods_item, null);
        view.setLayoutParams(params);

        ImageView img_pic = view.findViewById(R.id.img_pic);
        TextView tv_goodsName = view.findViewById(R.id.tv_goodsName);
        TextView tv_stock = view.findViewById(R.id.tv_stock);
        TextView tv_price = view.findViewById(R.id.tv_price);
        ClickTextView tv_num = view.findViewById(R.id.tv_num);


        PicassoUtil.showNoneImage(context, goods.goodsUrl, img_pic, R.drawable.ico_default_image);
        tv_goodsName.setText(goods.goodsName);
        tv_stock.setText("库存：" + goods.onlineGoodsStock);
        tv_price.setText(goods.getShopPrice());
        // The buttons pass the quantity returned by addGoodsAmount or reduceGoodsAmount, which
        // still goes through the checks in goodsInCartEdit before anything is sent.
        view.findViewById(R.id.tv_jia).setOnClickListener(v3 -> goodsInCartEdit(goods, goods.addGoodsAmount()));
        view.findViewById(R.id.tv_jian).setOnClickListener(v4 -> goodsInCartEdit(goods, goods.reduceGoodsAmount()));
        tv_num.setText(goods.getSelectGoodsNum());
        // The item itself is stored as the tag, and onTextChang casts its first argument back to
        // CombinationGoodsListItem.
        tv_num.setTag(goods);
        tv_num.setTextChangedInterface(onTextChang);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZpJumpUtil.getInstance().startGoodsDetailsPage(context, goods.goodsId, goods.shopId);
            }
        });
        return view;
    }

    //输入框文本改变的监听事件
    private TextChangedInterface onTextChang = (title, content) -> {
        // An empty entry only shows a toast; no request is sent.
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showToast(context, "商品数量不能为空");
        } else {
            CombinationGoodsListItem goods = (CombinationGoodsListItem) title;
            goodsInCartEdit(goods, content);
        }
    };

    /**
     * 编辑商品数据
     */
    public void goodsInCartEdit(CombinationGoodsListItem beanGoods, String num) {
        // The first check compares against online stock; the second caps the new count at what the
        // package still allows plus what this item already holds. Example: 2 not chosen and 3
        // selected give a ceiling of 5, so entering 6 is refused while 5 is sent.
        int numInt = ParseUtil.parseInt(num);//输入的数量

        if (numInt > beanGoods.getOnlineGoodsStockDou()) {
            ToastUtil.showToast(context, "当前商品库存不足");
            return;
        } else if (beanGoods.getNotChooseNum() + beanGoods.getSelectGoodsNumDou() < numInt) {

            ToastUtil.showToast(context, "已选数量不能超过可选数量");
            // Redrawing resets the count field to the stored selection, replacing the rejected
            // number shown there.
            notifyDataSetChanged();
            return;
        }
        activity.showFxDialog();

        selGoods = beanGoods;
        editGoodsNum = num;
        // The item's id is sent as the last argument alongside its goodsId.
        presenter.warehouseAddCart(cartType, cloudWarehouseId, beanGoods.goodsId, num, beanGoods.id);
    }
}
