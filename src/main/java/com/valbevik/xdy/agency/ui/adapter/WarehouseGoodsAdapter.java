/*
 * Lists warehouse goods with an editable cart quantity per row and sends each change to the server
 * through MyWarehousePresenter. Plus, minus and the editable count all end in goodsInCartEdit,
 * which refuses amounts above stock, shows the fragment's progress dialog and stores the goods and
 * quantity until myBaseView hears back; on success the count is written into the goods, the list
 * is redrawn and a BeEventWarehouse(1) event is posted.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.MyBaseView;
import com.valbevik.xdy.agency.bean.BeEventWarehouse;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.custom.textview.TextChangedInterface;
import com.valbevik.xdy.agency.presenter.MyWarehousePresenter;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WarehouseGoodsAdapter extends RecyclerAdapter<BeGoods> {

    private FxFragment fragment;
    private MyWarehousePresenter presenter;
    /**
     * Chooses the edit dialog type of the count field, "1" giving 提货 and any other value 换货; it is
     * also sent with every cart request.
     */
    String cartType;

    public WarehouseGoodsAdapter(Context context, List<BeGoods> beans, FxFragment fragment, String carType) {
        super(context, beans, R.layout.item_watehouse_goods);
        this.fragment = fragment;
        this.cartType = carType;
        // myBaseView is a field initializer, so it is already set when this line builds the
        // presenter.
        presenter = new MyWarehousePresenter(myBaseView);
    }

    MyBaseView myBaseView = new MyBaseView() {
        @Override
        public void httpSucceed(int flag, Object object) {
            super.httpSucceed(flag, object);
            fragment.dismissFxDialog();
            if (flag == presenter.FLAG) {
                //跟新列表
                selGoods.setCartNum(editGoodsNum);
                notifyDataSetChanged();
                EventBus.getDefault().post(new BeEventWarehouse(1));
            }
        }

        @Override
        public void httpRequestError(int flag, String error) {
            super.httpRequestError(flag, error);
            fragment.dismissFxDialog();
        }
    };


    @Override
    public void onBindView(RecyclerHolder holder, BeGoods beans, int pos) {
        ImageView img_pic = holder.getImageView(R.id.img_pic);
        TextView tv_goods_name = holder.getTextView(R.id.tv_goodsName);
        TextView tv_stock = holder.getTextView(R.id.tv_stock);
        final ClickTextView tv_num = (ClickTextView) holder.getView(R.id.tv_num);
        PicassoUtil.showNoneImage(context, beans.getPicUrl(), img_pic, R.drawable.ico_default_image);
        tv_goods_name.setText(beans.getGoodsName());
        tv_stock.setText("库存：" + beans.getGoodsStock() + beans.getUnit());
        tv_num.setText(beans.getCarGoodsNum());
        // The row position is the tag, and onTextChang casts its first argument to Integer to look
        // the goods up in mData again.
        tv_num.setTag(pos);
        tv_num.setStock(beans.getGoodsStock());
        tv_num.setTextChangedInterface(onTextChang);
        // Both branches set the dialog type because a recycled row may still carry the other one.
        if (StringUtil.sameStr(cartType, "1"))
            tv_num.setDialogType(ClickTextView.EditType.提货);
        else tv_num.setDialogType(ClickTextView.EditType.换货);
        holder.getView(R.id.tv_jia).setOnClickListener(view -> {

            goodsInCartEdit(beans, beans.addGoodsAmount());

        });
        holder.getView(R.id.tv_jian).setOnClickListener(view -> {
            // At zero the minus button sends nothing and only shows a toast.
            if (beans.getCartNumInt() == 0) {
                ToastUtil.showToast(context, "数量不能小于0");
                tv_num.setStock(beans.getStock());
            } else {
                goodsInCartEdit(beans, beans.reduceGoodsAmount());
            }
        });
    }

    /**
     * Single slot for the edit in flight; a second edit before the reply replaces it.
     */
    private BeGoods selGoods;
    private String editGoodsNum;

    /**
     * 输入框文本改变的监听事件
     */
    private TextChangedInterface onTextChang = (title, content) -> {
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showToast(context, "商品数量不能为空");
        } else {
            //判断是否下架
            BeGoods beGoods = getGoods((Integer) title);
            // A saleFlag of "0" blocks typed edits; the plus and minus buttons do not check it.
            if ("0".equals(beGoods.getSaleFlag())) {
                ToastUtil.showToast(context, "商品已下架");
            } else goodsInCartEdit(beGoods, content);
        }
    };

    /**
     * 编辑商品数据
     */
    public void goodsInCartEdit(BeGoods beanGoods, String num) {
        // Parsed as a double, so fractional amounts pass the stock check; the original string, not
        // the parsed value, is sent and later stored.
        double numInt = ParseUtil.parseDouble(num);//输入的数量

        if (numInt > beanGoods.getGoodsStockDou()) {
            ToastUtil.showToast(context, "当前商品库存不足");
            return;
        }

        fragment.showFxDialog();

        selGoods = beanGoods;
        editGoodsNum = num;
        // The goods' objectId goes where the package adapter passes a warehouse id, and the last
        // argument is left empty.
        presenter.warehouseAddCart(cartType, beanGoods.getObjectId(), beanGoods.getGoodsId(), num, "");
    }

    public BeGoods getGoods(int pos) {
        return mData.get(pos);
    }
}
