/*
 * Binds the goods list rows and sends quantity edits back to the caller. The add-to-cart, plus and
 * minus views are tagged with their position and share the inherited click listener. The quantity
 * view is tagged with the item itself. Its text-change callback reads the item back and passes the
 * goods id and the new text to the GoodsNumEdit given to the constructor, unless the goods are
 * marked off sale.
 */
package com.valbevik.xdy.agency.ui.goods.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.custom.textview.TextChangedInterface;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class GoodsListAdapter extends RecyclerAdapter<BeGoods> {

    /**
     * Set once in the constructor; every quantity change that passes the sale check is passed on
     * through it.
     */
    public GoodsNumEdit goodsNumEdit;//修改数量

    public GoodsListAdapter(Context context, List<BeGoods> mData, GoodsNumEdit goodsNumEdit) {
        super(context, mData, R.layout.item_goods_layout);
        this.goodsNumEdit = goodsNumEdit;
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeGoods item, int position) {
        ImageView img = holder.getImageView(R.id.img);
        ImageView tv_addToCar = holder.getImageView(R.id.tv_addToCar);
        TextView tv_goodsName = holder.getTextView(R.id.tv_goodsName);
        TextView tv_unit = holder.getTextView(R.id.tv_unit);
        TextView tv_price = holder.getTextView(R.id.tv_price);
        TextView tv_cartNum = holder.getTextView(R.id.tv_cartNum);
        // Plus and minus are tagged with the position and go to the shared click listener, while
        // typed quantity changes come through the text-changed callback set below.
        ClickTextView tv_num = holder.getView(R.id.tv_num);
        View jia = holder.getView(R.id.im_jia);
        View jian = holder.getView(R.id.im_jian);

        viewSetClick(tv_addToCar, position);
        viewSetClick(jia, position);
        viewSetClick(jian, position);

        tv_num.setText(ParseUtil.format_one(item.getCartNum()));
        // This uses the unkeyed tag, which holds the whole item rather than a position, because
        // the text callback needs the goods id and the sale flag.
        tv_num.setTag(item);
        tv_num.setTextChangedInterface(ontextchang);


        PicassoUtil.showNoneImage(context, item.getPhotoUrl(), img, R.drawable.ico_default_image);

        tv_goodsName.setText(item.getGoodsName());
        tv_unit.setText(item.getSpec());

        tv_price.setText(Html.fromHtml(context.getString(R.string.fx_goodsNameAddUnit,
                item.getShopPrice(), item.getUnit())));

        // The cart-count badge is hidden when the cart number is empty, and shown with that number
        // otherwise, so a recycled row never keeps an old count.
        if (StringUtil.isEmpty(item.getCartNum())) {
            tv_cartNum.setVisibility(View.GONE);
        } else {
            tv_cartNum.setVisibility(View.VISIBLE);
            tv_cartNum.setText(item.getCartNum());
        }
    }


    /**
     * Stores the position under the recycler item tag key and attaches the shared item click
     * listener, so one listener serves every clickable view in the row.
     */
    public void viewSetClick(View view, int position) {
        view.setTag(R.id.recycler_item_tag, position);
        view.setOnClickListener(onItemClick);
    }

    public interface GoodsNumEdit {
        void goodsNumEdit(String objectId, String num);
    }

    private TextChangedInterface ontextchang = new TextChangedInterface() {
        @Override
        public void change(Object obj, final String text) {
            final BeGoods item = (BeGoods) obj;

            // A sale flag of "0" stops the change with a toast, so the callback is never told
            // about quantity edits to goods that are off sale.
            if ("0".equals(item.getSaleFlag())) {
                ToastUtil.showToast(context, "该商品已下架");
                return;
            }

            goodsNumEdit.goodsNumEdit(item.getObjectId(), text);
        }
    };


}
