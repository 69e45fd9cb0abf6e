package com.valbevik.xdy.agency.contants;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.valbevik.xdy.agency.ui.XDYApplication;
import com.valbevik.xdy.agency.ui.main.bean.BeShopPrice;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车缓存：按店铺分组的商品和选中状态，购物车变化后 onUpdataShopCart 发广播通知角标和购物车控件。
 */
public class StoreCartInfo {

    /**
     * 购物车刷新广播（MainClientActivity、StoreGoodsFr 接收）
     */
    public static final String ACTION_REFRESH = "cn.tianbao.yg.client.shopcart.refresh";

    private static StoreCartInfo instance;
    private Context context;
    /**
     * 始终是同一个列表，适配器持有它的引用
     */
    private final ArrayList<BeStore> stores = new ArrayList<>();
    public String cartId;
    private ArrayList<BeStore> selectStores;
    private String selectKey;

    private StoreCartInfo() {
    }

    public static synchronized StoreCartInfo getInstance(Context context) {
        if (instance == null) {
            instance = new StoreCartInfo();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * 用服务器返回的购物车替换缓存，null 表示清空；每行的选中状态按购物车 id 保留
     */
    public void refreshCart(List<BeStore> list) {
        List<String> selected = new ArrayList<>();
        for (BeStore store : stores) {
            for (BeGoods goods : store.getGoodsList()) {
                if (goods.isSelect()) selected.add(goods.getObjectId());
            }
        }
        stores.clear();
        if (list != null) {
            stores.addAll(list);
        }
        for (BeStore store : stores) {
            boolean all = true;
            for (BeGoods goods : store.getGoodsList()) {
                goods.setSelect(selected.contains(goods.getObjectId()));
                all &= goods.isSelect();
            }
            store.setSelect(all, false);
        }
    }

    /**
     * 通知购物车已变化
     */
    public void onUpdataShopCart() {
        Context ctx = context != null ? context : XDYApplication.getInstance();
        ctx.sendBroadcast(new Intent(ACTION_REFRESH).setPackage(ctx.getPackageName()));
    }

    public ArrayList<BeStore> getStores() {
        return stores;
    }

    /**
     * 购物车商品总数量
     */
    public int getSumCount() {
        int count = 0;
        for (BeStore store : stores) {
            for (BeGoods goods : store.getGoodsList()) {
                count += goods.getGoodsNumInt();
            }
        }
        return count;
    }

    public String getStrSumCount() {
        return String.valueOf(getSumCount());
    }

    /**
     * 整个购物车的金额（含押金）
     */
    public double getCartPrice() {
        double price = 0;
        for (BeStore store : stores) {
            price = PriceUtil.amountAdd(price, store.getShopPriceTotalPledge()).doubleValue();
        }
        return price;
    }

    public String getStrSumPrice() {
        return "¥" + ParseUtil.format(getCartPrice());
    }

    /**
     * 选中商品的金额（含押金）
     */
    public double getSumPrice() {
        double price = 0;
        for (BeStore store : stores) {
            for (BeGoods goods : store.getGoodsList()) {
                if (goods.isSelect()) {
                    price = PriceUtil.amountAdd(price, goods.getGoodsActualPriceTotal()).doubleValue();
                }
            }
        }
        return price;
    }

    /**
     * 选中的商品条数
     */
    public int getSelectGoodsNum() {
        int num = 0;
        for (BeStore store : stores) {
            for (BeGoods goods : store.getGoodsList()) {
                if (goods.isSelect()) num++;
            }
        }
        return num;
    }

    /**
     * 购物车不为空且商品全部选中
     */
    public boolean isAll() {
        for (BeStore store : stores) {
            for (BeGoods goods : store.getGoodsList()) {
                if (!goods.isSelect()) return false;
            }
        }
        return getSelectGoodsNum() > 0;
    }

    /**
     * 选中商品的店铺副本，每个只含选中的商品（下单用）
     */
    public ArrayList<BeStore> getSelectStore() {
        // 选中的商品没变时返回同一批副本：确认订单界面写入的留言、自提点、优惠券在提交时还在
        StringBuilder key = new StringBuilder();
        for (BeStore store : stores) {
            for (BeGoods goods : store.getGoodsList()) {
                if (goods.isSelect()) key.append(goods.getObjectId()).append(':').append(goods.getGoodsNum()).append(',');
            }
        }
        if (selectStores != null && key.toString().equals(selectKey)) return selectStores;
        ArrayList<BeStore> list = new ArrayList<>();
        Gson gson = new Gson();
        for (BeStore store : stores) {
            List<BeGoods> goodsList = new ArrayList<>();
            for (BeGoods goods : store.getGoodsList()) {
                if (goods.isSelect()) goodsList.add(goods);
            }
            if (goodsList.isEmpty()) continue;
            BeStore copy = gson.fromJson(gson.toJson(store), BeStore.class);
            copy.setGoodsList(goodsList);
            list.add(copy);
        }
        selectKey = key.toString();
        selectStores = list;
        return list;
    }

    /**
     * 选中店铺的类型：都相同时返回该类型（0自营 1商家），混合或没有选中时返回 -1
     */
    public int getSelectShopType() {
        int type = -1;
        for (BeStore store : getSelectStore()) {
            int t = ParseUtil.parseInt(store.getShopType());
            if (type == -1) type = t;
            else if (type != t) return -1;
        }
        return type;
    }

    /**
     * 写入结算前服务器返回的各店铺配送费和配送方式（按店铺id对应）
     */
    public void setSendPrice(List<BeShopPrice> list) {
        if (list == null) return;
        for (BeShopPrice price : list) {
            for (BeStore store : stores) {
                if (StringUtil.sameStr(store.getShopId(), price.id)) {
                    store.setShippingFee(price.sendPrice);
                    store.setDeliveryName(price.deliveryName);
                    store.setDeliveryAddress(price.deliveryAddress);
                    store.setDispatchType(price.dispatchType);
                    store.setAddressId(price.addressId);
                }
            }
        }
    }
}
