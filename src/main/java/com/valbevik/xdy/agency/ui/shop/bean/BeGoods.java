/*
 * Models one product as it appears in listings, the cart and orders, keeping nearly every number
 * as a string and converting it on each read through ParseUtil and PriceUtil. Gson fills the
 * fields, and the server's id ends up in objectId, which alone drives equals and hashCode; the
 * class also extends LitePal's DataSupport. The quantity is spread over goodsNum, goodsNumber,
 * cartGoodsAmount and cartNum, and different methods read each one. Several getters replace an
 * empty field with a default and write it back, so reading can change state.
 */
package com.valbevik.xdy.agency.ui.shop.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class BeGoods extends DataSupport implements Cloneable, Serializable {

    /**
     * Gson reads this from the JSON key "mid", not "id".
     */
    @SerializedName("mid")
    private long id;
    /**
     * The JSON "id" lands here, and equals and hashCode compare only this value. BeStore.setGoods
     * relies on that to find an item already in its list.
     */
    @SerializedName("id")
    private String objectId;


    private String spec;//规格
    private String stock;//库存
    private String groupNum;//拼团数量0 为非拼团商品

    private List<BeGallery> album;
    private String userId;
    private String goodsName;//商品名称
    private String shopPrice;// 商品价格
    private String saleFlag;// false 上架中
    private String searchCode;//商品海报
    private String unit;//单位 斤

    private String photoUrl;
    private String photoThumbUrl;

    private String isCollect;// 是否收藏 0:否 1:是
    private String picUrl;

    private String showMoneyFlag;// 是否显示原价
    private String brandName;// 品牌标签

    private String sales;// 销售数量
    private String category;// 分类名称
    public String agencyLevelName;// 会员名称

    /**
     * getGoodsNum reads this first and falls back to goodsNumber when this is not a positive
     * integer.
     */
    private String goodsNum;// 商品数量
    private String vipPrice;// 会员价格

    /**
     * getGoodsNumber reads this on its own and substitutes "1.0" when the value is not positive;
     * BeStore.setGoods compares it between copies.
     */
    private String goodsNumber;//商品数量
    /****店铺****/
    private String shopId;// 店铺id
    private String distributionAmount;//分销返利金额
    private String buyCashbackMount;//销售返利金额


    private String depositAmount;//押金

    private String cartId;
    private boolean isEdit;
    private String goodsId;
    private String goodsFlag;
    private String cartGoodsAmount;//商品加入购物车后的数量
    private String distributionFlag;//1为分销商品
    private String cartNum;//后台返回购物车数量
    public String oldShopPrice;// 原价

    private String goodsStock;//购物车 库存

    //编辑前的数量
    private String editTempNum;

    // 是否选中
    private boolean isSelect;

    // 商品总价
    public double getPrice() {
        // Multiplies shopPrice by the raw goodsNum field, not the goodsNumber fallback that
        // getGoodsNum applies; e.g. "12.5" and "2" give 25.0.
        return PriceUtil.amountMultiply(ParseUtil.parseDouble(shopPrice), ParseUtil.parseDouble(goodsNum)).doubleValue();
    }

    public double getGoodsVipTotalPrice() {
        // Same product as getPrice but with vipPrice, so it also reads goodsNum directly.
        return PriceUtil.amountMultiply(ParseUtil.parseDouble(vipPrice), ParseUtil.parseDouble(goodsNum)).doubleValue();
    }

    public String getIdStr() {
        return objectId + "";
    }

    public String getObjectId() {
        return objectId;
    }

    public void setAlbum(List<BeGallery> album) {
        this.album = album;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public void setSearchCode(String searchCode) {
        this.searchCode = searchCode;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setShowMoneyFlag(String showMoneyFlag) {
        this.showMoneyFlag = showMoneyFlag;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setStarLv(String starLv) {
        this.starLv = starLv;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getGoodsNum() {
        // Returns goodsNum when ParseUtil.parseInt reads it as above zero, otherwise goodsNumber
        // unchanged; e.g. goodsNum "3" returns "3", while goodsNum "0" with goodsNumber "5"
        // returns "5".
        return ParseUtil.parseInt(goodsNum) > 0 ? goodsNum : goodsNumber;
    }

    public int getGoodsNumInt() {
        // Goes through getGoodsNum, so the goodsNumber fallback applies; getGoodsTotalPrice and
        // getGoodsPledge use this count.
        return ParseUtil.parseInt(getGoodsNum());
    }

    public int getIsCollect() {
        return ParseUtil.parseInt(isCollect);
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = String.valueOf(isCollect);
    }

    public String getShowMoneyFlag() {
        // Returns "1" whatever showMoneyFlag holds; the stored field is not read here.
        return "1";
    }

    public String getBrandName() {
        return brandName;
    }

    public long getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSales() {
        // Writes "0" into sales when StringUtil.isEmpty reports it empty, so the first read also
        // fills the field.
        if (StringUtil.isEmpty(sales)) {
            sales = "0";
        }
        return sales;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getShopId() {
        return shopId;
    }

    public List<BeGallery> getAlbum() {
        // Creates and stores an empty list on first access, so items a caller adds to the returned
        // list stay on this object.
        if (album == null) {
            album = new ArrayList<>();
        }
        return album;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getOldShopPrice() {
        return oldShopPrice;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    public String getSearchCode() {
        return searchCode;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getGoodsNumber() {
        // Replaces any value ParseUtil.parseDouble reads as zero or below with "1.0"; e.g. "0"
        // gives "1.0" and "2" gives "2".
        return ParseUtil.parseDouble(goodsNumber) > 0 ? goodsNumber : "1.0";
    }

    public String getStock() {
        return stock;
    }

    public int getStockInt() {
        return ParseUtil.parseInt(stock);
    }

    public String getGoodsStock() {
        // Same lazy "0" default as getSales, written back into goodsStock.
        if (StringUtil.isEmpty(goodsStock)) {
            goodsStock = "0";
        }
        return goodsStock;
    }

    public double getGoodsStockDou() {
        return ParseUtil.parseDouble(getGoodsStock());
    }

    public String addGoodsNumber() {
        // Steps goodsNum as a double, so the text takes the "2.0" form. The guard lets 99.0 become
        // 100.0 and then blocks further steps.
        if (ParseUtil.parseDouble(goodsNum) < 99.9) {
            goodsNum = String.valueOf(ParseUtil.parseDouble(goodsNum) + 1);
        }
        return goodsNum;
    }

    public String reduceGoodsNumber() {
        // Lowers goodsNum by one while it is above zero; e.g. "1" becomes "0.0", and later calls
        // leave it there.
        if (ParseUtil.parseDouble(goodsNum) > 0) {
            goodsNum = String.valueOf(ParseUtil.parseDouble(goodsNum) - 1);
        }
        return goodsNum;
    }

    @Override
    public BeGoods clone() {
        BeGoods stu = null;
        try {
            stu = (BeGoods) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        BeGoods beGoods = (BeGoods) o;
        // Identity is objectId alone, so two copies with different quantities or selection are
        // equal. This is what lets List.indexOf in BeStore.setGoods find an existing entry.
        return objectId.equals(beGoods.objectId);
    }

    @Override
    public int hashCode() {
        return objectId.hashCode();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getEditTempNum() {
        return StringUtil.isEmpty(editTempNum) ? "" : editTempNum;
    }

    public void setEditTempNum(String editTempNum) {
        this.editTempNum = editTempNum;
    }

    public void setIsSelect() {
        // Flips the flag on each call; setSelect sets a given value instead, as BeStore.setSelect
        // does for each item.
        this.isSelect = !isSelect;
    }

    private String starLv;//星级

    public float getStarLv() {
        return ParseUtil.parseFloat(starLv);
    }

    public String getPriceAndUnit() {
        // Plain concatenation; e.g. shopPrice "12" and unit "斤" give "￥12/斤".
        return "￥" + shopPrice + "/" + unit;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public double getShopPriceDou() {
        return ParseUtil.parseDouble(shopPrice);
    }

    public double getShopVipPriceDou() {
        return ParseUtil.parseDouble(vipPrice);
    }

    public String getVipPriceAndUnit() {
        // Joins the member level name, two spaces and the VIP price per unit; e.g. "Gold", "10"
        // and "斤" give "Gold  ¥10/斤".
        return getAgencyLevelName() + "  ¥" + vipPrice + "/" + unit;
    }

    /**
     * e.g. vipPrice 8 and shopPrice 10 go to amountDivide as 8 and 10, and its result is placed
     * between the prefix and suffix without further scaling.
     */
    public String getDiscount() {
        //折扣  代理价除以原价
        return "会员" + PriceUtil.amountDivide(ParseUtil.parseDouble(vipPrice), ParseUtil.parseDouble(shopPrice)) + "折";
    }

    //不需要最大
    public String getCartGoodsAmount() {
        return "" + ParseUtil.parseInt(cartGoodsAmount);
    }

    public int getCartGoodsAmountInt() {
        return ParseUtil.parseInt(cartGoodsAmount);
    }

    public String getCartGoodsAmountStr() {
        // Values above 99 become "99+", otherwise the stored text is returned as is; e.g. "150"
        // gives "99+" and "7" gives "7".
        if (ParseUtil.parseInt(cartGoodsAmount) > 99) {
            return "99+";
        } else {
            return cartGoodsAmount;
        }
    }

    public int getCartGoodsAmountDouble() {
        return ParseUtil.parseInt(cartGoodsAmount);
    }

    public void setCartGoodsAmount(String cartGoodsAmount) {
        this.cartGoodsAmount = cartGoodsAmount;
    }

    public void setGoodsCartAddNum() {
        // Reads the amount through ParseUtil, as the other getters do, before adding one.
        cartGoodsAmount = String.valueOf(ParseUtil.parseInt(cartGoodsAmount) + 1);
    }

    public String getGroupNum() {
        if (StringUtil.isEmpty(groupNum)) {
            groupNum = "0";
        }
        return groupNum;
    }

    public double getGroupNumDou() {
        // Reads groupNum directly, without the "0" default that getGroupNum writes back.
        return ParseUtil.parseDouble(groupNum);
    }

    public int getGroupNumInt() {
        return ParseUtil.parseInt(groupNum);
    }

    public void setGroupNum(int num) {
        // Non-positive counts collapse to "0", the value the field comment treats as a non-group
        // item; e.g. -2 gives "0" and 5 gives "5".
        if (num <= 0) {
            groupNum = "0";
        } else {
            groupNum = num + "";
        }
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId, boolean edit) {
        this.cartId = cartId;
        isEdit = edit;
    }

    public String getGoodsFlag() {
        return goodsFlag;
    }

    public boolean getDistributionFlag() {
        // True for any value other than "0", as compared by StringUtil.sameStr.
        return !(StringUtil.sameStr("0", distributionFlag));
    }

    public String getDistributionAmount() {
        return distributionAmount;
    }

    //返利金额
    public String getRebete() {
        // Sums the two rebate amounts with PriceUtil.amountAdd; e.g. 3 and 2 give 5 after the
        // label.
        return "返佣 ¥" + PriceUtil.amountAdd(ParseUtil.parseDouble(distributionAmount), ParseUtil.parseDouble(buyCashbackMount));
    }

    public String getBuyCashbackMount() {
        return buyCashbackMount;
    }

    public String getPhotoThumbUrl() {
        // Falls back to the full photoUrl when no thumbnail URL is set.
        return StringUtil.isEmpty(photoThumbUrl) ? photoUrl : photoThumbUrl;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public double getDepositAmountDou() {
        return ParseUtil.parseDouble(depositAmount);
    }

    public String getCartNum() {
        double num = 0;
        try {
            // Double.parseDouble throws on null or non-numeric text. The empty catch leaves num at
            // 0, which then yields "".
            num = Double.parseDouble(cartNum);
        } catch (Exception e) {
        }
        // e.g. "120" gives "99+", "5" gives "5", and "0" or "abc" give "".
        return num > 99 ? "99+" : num <= 0 ? "" : cartNum;
    }

    public String getCarGoodsNum() {
        // Unlike getCartNum, this writes "0" back for an empty count instead of returning "".
        if (StringUtil.isEmpty(cartNum)) {
            cartNum = "0";
        }
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public int getCartNumInt() {
        // Reads cartNum through ParseUtil, as the other getters do.
        return ParseUtil.parseInt(cartNum);
    }

    public String addGoodsAmount() {
        // Returns cartNum plus one as text without changing cartNum; storing the result is left to
        // setCartNum.
        return String.valueOf(ParseUtil.parseInt(cartNum) + 1);
    }

    public String reduceGoodsAmount() {
        // Returns one less than cartNum, floored at 0, and also leaves the field unchanged; e.g.
        // "3" gives "2" and "0" gives "0".
        return String.valueOf(ParseUtil.parseInt(cartNum) > 0 ? ParseUtil.parseInt(cartNum) - 1 : 0);
    }

    public String getAgencyLevelName() {
        return agencyLevelName;
    }

    public double getGoodsTotalPrice() {
        // Multiplies the integer count by the VIP price, not shopPrice; e.g. 2 units at 10 give
        // 20.
        return PriceUtil.amountMultiply(getGoodsNumInt(), getShopVipPriceDou()).doubleValue();
    }

    //商品总押金
    public double getGoodsPledge() {
        // Multiplies the per-unit deposit by the same integer count; e.g. 2 units with a deposit
        // of 5 give 10.
        return PriceUtil.amountMultiply(getGoodsNumInt(), getDepositAmountDou()).doubleValue();
    }

    public double getGoodsActualPriceTotal() {
        // Adds the goods total and the deposit total, e.g. 20 + 10 = 30.
        // BeStore.getShopPriceTotalPledge sums this value over its goods.
        return PriceUtil.amountAdd(getGoodsTotalPrice(), getGoodsPledge()).doubleValue();
    }
}
