/*
 * Adapts a list of combination packages into cards, each showing the package image, name,
 * quantities and a nested list of goods rows. Quantities shown on a card come from the package's
 * own count times a group number shared by the whole adapter. Changing the group number rebinds
 * every card. Each goods row is built by layoutAddChild and opens that item's goods detail page
 * when tapped.
 */
package com.valbevik.xdy.agency.ui.combination;

import android.content.Context;
import android.graphics.Color;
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
import com.valbevik.xdy.agency.bean.CombinationGoodsListItem;
import com.valbevik.xdy.agency.bean.CombinationPackageList;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class GoodsCombinationDetailsAdapter extends RecyclerAdapter<CombinationPackageList> {

    /**
     * Number of groups set by the host through setGroupNum. It starts at 0, so every quantity
     * reads 0 until a value is set.
     */
    int groupNum = 0;

    public GoodsCombinationDetailsAdapter(Context _context, List<CombinationPackageList> _list) {
        super(_context, _list, R.layout.item_goods_combination_details);
    }

    /**
     * Stores the new multiplier and redraws all cards, because every bound quantity depends on it.
     */
    public void setGroupNum(int num) {
        this.groupNum = num;
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(RecyclerHolder holder, CombinationPackageList model, int position) {
        ImageView mImg = holder.getImageView(R.id.img_pic);
        TextView mName = holder.getTextView(R.id.tv_goodsName);
        TextView mNum = holder.getTextView(R.id.tv_num);
        TextView mSelectable = holder.getTextView(R.id.tv_selectable);
        TextView mNotChoose = holder.getTextView(R.id.tv_notChoose);
        TextView mSubtotal = holder.getTextView(R.id.tv_subtotal);
        ImageView mBg = holder.getImageView(R.id.img_bg);
        ImageView mPresenter = holder.getImageView(R.id.img_presenter);
        LinearLayout mLayout = (LinearLayout) holder.getView(R.id.ll);
        PicassoUtil.showNoneImage(context, model.picUrl, mImg, R.drawable.ico_default_image);
        mName.setText(model.packageName);
        // Quantity is the package count times groupNum, converted with intValue; for example a
        // package count of 2 with groupNum 3 gives 6. The same number fills the count, selectable
        // and not-chosen labels.
        int num = PriceUtil.amountMultiply(model.getPackageNumDou(), groupNum).intValue();
        mNum.setText(num + "");
        mSelectable.setText("可选商品:" + num);
        mNotChoose.setText("未选商品：" + num);
        // The selected subtotal always starts at 0 here; binding never computes it.
        mSubtotal.setText("已选商品小计：0");
        int col;
        // Gift packages show the presenter badge and one background colour; all other packages
        // hide the badge and use a second colour.
        if (model.isGift()) {
            mPresenter.setVisibility(View.VISIBLE);
            col = Color.parseColor("#FFDFAF3E");
        } else {
            mPresenter.setVisibility(View.GONE);
            col = Color.parseColor("#FF39B46A");
        }
        mBg.setBackgroundColor(col);
        Log.i("bg", "bg" + model.backgroundUrl);
        // The colour set above stays as the backdrop, and the background image is loaded over it
        // with a colour resource as its fallback.
        PicassoUtil.showNoneImage(context, model.backgroundUrl, mBg, R.color.col_0000);

        // A reused holder still holds rows from the package it showed before, so they are cleared
        // before this package's goods are added.
        mLayout.removeAllViews();
        for (CombinationGoodsListItem item : model.goodsList) {
            mLayout.addView(layoutAddChild(item));
        }
    }

    /**
     * Builds one goods row showing picture, name, stock and shop price. The row is inflated
     * without a parent, so full-width, wrap-height params are set by hand.
     */
    public View layoutAddChild(CombinationGoodsListItem item) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_combination_item, null);
        view.setLayoutParams(params);
        ImageView mImg = view.findViewById(R.id.img_pic);
        TextView tvDetailsRight = view.findViewById(R.id.tv_goodsName);
        TextView tvJF = view.findViewById(R.id.tv_stock);
        TextView tvXJ = view.findViewById(R.id.tv_price);
        PicassoUtil.showNoneImage(context, item.goodsUrl, mImg, R.drawable.ico_default_image);
        tvDetailsRight.setText(item.goodsName);
        tvJF.setText("库存：" + item.onlineGoodsStock);
        tvXJ.setText(item.getShopPrice());

        // Tapping the row opens the goods detail page for this item's goods and shop ids.
        view.setOnClickListener(v -> ZpJumpUtil.getInstance().startGoodsDetailsPage(context, item.goodsId, item.shopId));
        return view;
    }

}
