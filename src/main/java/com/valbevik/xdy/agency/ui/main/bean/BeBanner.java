/*
 * Holds one banner entry: either a local image resource with a type, or an image URL, plus link
 * data that decides where a tap leads. getFileUrl falls back to picUrl when fileUrl is empty, and
 * pageJump maps linkType to a goods page, a category list, an inspection screen gated by login, or
 * a web page.
 */
package com.valbevik.xdy.agency.ui.main.bean;

import android.content.Context;

import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.inspection.InspectionHomeActivity;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

public class BeBanner {

    private int type;

    private int img;
    private String fileUrl;
    private String id;
    private String picUrl;
    private String url;
    private String title;
    private String shopId;
    /**
     * 跳转内容id
     */
    private String linkId;
    //0: 不跳转
    //1: 商品
    //2: 分类
    //3: 验货
    private String linkType;

    /**
     * Sets only fileUrl, so getFileUrl returns this URL whenever it is non-empty.
     */
    public BeBanner(String url) {
        this.fileUrl = url;
    }

    /**
     * Sets only type and img; every string field, fileUrl included, stays null here.
     */
    public BeBanner(int type, int img) {
        this.type = type;
        this.img = img;
    }

    public int getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public String getFileUrl() {
        // Example: fileUrl empty and picUrl set gives picUrl; both set gives fileUrl.
        return StringUtil.isEmpty(fileUrl) ? picUrl : fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getLinkType() {
        return  linkType;
    }

    /**
     * Dispatches on linkType. "0" does nothing. "1" opens goods details for linkId in shopId. "2"
     * opens a goods search list with mode 2 and linkId. "3" opens login when no user id is stored,
     * and the inspection home otherwise. Any other value opens url in a web page, and only when
     * url is non-empty.
     */
    public void pageJump(Context context){
        // linkType is null for both constructors; a null value takes the default branch.
        switch (getLinkType() == null ? "" : getLinkType()){
            case "0":
                break;
            case "1":
                ZpJumpUtil.getInstance().startGoodsDetailsPage(context,getLinkId(),getShopId());
                break;
            case "2":
                ZpJumpUtil.getInstance().startSeekGoodsList(context,2, getLinkId());
                break;
            case "3":
                if(StringUtil.isEmpty(UserInfo.getInstance().getUserId())){
                    ZpJumpUtil.getInstance().startBaseActivity(context, LoginActivity.class);
                }else{
                    ZpJumpUtil.getInstance().startBaseActivity(context, InspectionHomeActivity.class);
                }
                break;
            default:
                if(!StringUtil.isEmpty(getUrl())){
                    ZpJumpUtil.getInstance().startWebActivity(context,getUrl(),getTitle());
                }
                break;
        }
    }

}
