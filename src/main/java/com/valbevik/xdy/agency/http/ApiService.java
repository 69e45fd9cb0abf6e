/*
 * Declares the app's HTTP API as a Retrofit service interface, with one abstract method per
 * endpoint. The endpoints cover login and accounts, shops, goods, carts, orders and payments,
 * coupons, the agency team and its earnings, cloud-warehouse stock, messages, media and inspection
 * records. Most methods POST form-encoded fields whose keys come from their @Field annotations.
 * The methods that declare JSON headers send a caller-built RequestBody unchanged. Each call
 * yields an RxJava 1 Observable of a response bean, usually wrapped in BaseModel, BaseEntity<T>,
 * BaseList<T> or BaseDefault, and the interface holds no state.
 */
package com.valbevik.xdy.agency.http;

import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.base.bean.BeContent;
import com.valbevik.xdy.agency.base.bean.ReplenishPageBean;
import com.valbevik.xdy.agency.bean.BankDataBean;
import com.valbevik.xdy.agency.bean.BaseSelItemBean;
import com.valbevik.xdy.agency.bean.BeBeingBooking;
import com.valbevik.xdy.agency.bean.BeCartList;
import com.valbevik.xdy.agency.bean.BeCity;
import com.valbevik.xdy.agency.bean.BeCityList;
import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.bean.BeGroupGoods;
import com.valbevik.xdy.agency.bean.BeHelp;
import com.valbevik.xdy.agency.bean.BeHomeGoods;
import com.valbevik.xdy.agency.bean.BePayStatus;
import com.valbevik.xdy.agency.bean.BePayment;
import com.valbevik.xdy.agency.bean.BeWallet;
import com.valbevik.xdy.agency.bean.BonusDisburseBean;
import com.valbevik.xdy.agency.bean.CertificateBean;
import com.valbevik.xdy.agency.bean.CombinationEntity;
import com.valbevik.xdy.agency.bean.CombinationGoodsDetailsBean;
import com.valbevik.xdy.agency.bean.CourseBean;
import com.valbevik.xdy.agency.bean.CourseClassifyBean;
import com.valbevik.xdy.agency.bean.CourseEntityBean;
import com.valbevik.xdy.agency.bean.DifferenceEntityBean;
import com.valbevik.xdy.agency.bean.DifferenceItemBean;
import com.valbevik.xdy.agency.bean.EarningsEntityBean;
import com.valbevik.xdy.agency.bean.InspectionBean;
import com.valbevik.xdy.agency.bean.InspectionContrastBean;
import com.valbevik.xdy.agency.bean.InspectionIndexBean;
import com.valbevik.xdy.agency.bean.IntegralInfoBean;
import com.valbevik.xdy.agency.bean.InvitationCodeBean;
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.bean.MatterClassifyBean;
import com.valbevik.xdy.agency.bean.MatterItemBean;
import com.valbevik.xdy.agency.bean.MessageTypeBean;
import com.valbevik.xdy.agency.bean.MineBean;
import com.valbevik.xdy.agency.bean.MyRebateBean;
import com.valbevik.xdy.agency.bean.NoticeItemBean;
import com.valbevik.xdy.agency.bean.OrderReturnItemBean;
import com.valbevik.xdy.agency.bean.OrderSalesReturnBean;
import com.valbevik.xdy.agency.bean.PayReturnBean;
import com.valbevik.xdy.agency.bean.PerformanceBean;
import com.valbevik.xdy.agency.bean.RebateEntityBean;
import com.valbevik.xdy.agency.bean.RebateFriendBean;
import com.valbevik.xdy.agency.bean.RebateFriendDetailsBean;
import com.valbevik.xdy.agency.bean.RecommendBean;
import com.valbevik.xdy.agency.bean.ReplenishDetailsBean;
import com.valbevik.xdy.agency.bean.ReturnOrderBean;
import com.valbevik.xdy.agency.bean.RollListBean;
import com.valbevik.xdy.agency.bean.StatementDetailsPageBean;
import com.valbevik.xdy.agency.bean.StatementListBean;
import com.valbevik.xdy.agency.bean.SymptomsClassifyBean;
import com.valbevik.xdy.agency.bean.TeamAgencyBean;
import com.valbevik.xdy.agency.bean.TeamEntityBean;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;
import com.valbevik.xdy.agency.bean.VIPEquityBean;
import com.valbevik.xdy.agency.bean.VIPNextPrivilegeBean;
import com.valbevik.xdy.agency.bean.WarehouseCartShopBean;
import com.valbevik.xdy.agency.bean.WarehouseMealBean;
import com.valbevik.xdy.agency.bean.YearBonusBean;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.bazaar.bean.BeMarketsShop;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriendGroup;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffcalGroup;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.ui.evaluation.bean.BeEvaGoods;
import com.valbevik.xdy.agency.ui.goods.bean.BeBookingGoodsDetails;
import com.valbevik.xdy.agency.ui.goods.bean.BeGoodsDetails;
import com.valbevik.xdy.agency.ui.group.bean.BeMyGroupBooking;
import com.valbevik.xdy.agency.ui.integral.bean.HistoryBean;
import com.valbevik.xdy.agency.ui.integral.bean.TaskBean;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.ui.main.bean.BeBookingGoods;
import com.valbevik.xdy.agency.ui.main.bean.BeCartShop;
import com.valbevik.xdy.agency.ui.main.bean.BeHomeList;
import com.valbevik.xdy.agency.ui.main.bean.BeOrderNum;
import com.valbevik.xdy.agency.ui.main.bean.classify.BeFirstClassify;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.ui.pay.bean.BePayHis;
import com.valbevik.xdy.agency.ui.pay.bean.BeWxAuth;
import com.valbevik.xdy.agency.ui.seek.BeSeekKey;
import com.valbevik.xdy.agency.ui.shop.bean.BeComentNum;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoodsCar;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.ui.shop.bean.BeSubShop;
import com.valbevik.xdy.agency.ui.speech.bean.BeVoiceLexicon;
import com.valbevik.xdy.agency.updata.BeUpdate;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("v2/user/doLogin.json")
    Observable<BaseEntity<BeUser>> login(@Field("username") String userName,
                                         @Field("password") String password);

    /**
     * Verifies a user's payment code and returns only a BaseModel, with no payload bean. The key
     * here is spelled paymentCode, while setNewPayCode and updatePayCode send payMentCode,
     * oldPayMentCode and newPayMentCode. Form keys are matched exactly as written, so each
     * spelling must stay as it is when any of these three declarations is edited. Both arguments
     * are Strings, so passing the code first would send it under userId without a compile error.
     */
    @FormUrlEncoded
    @POST("v1/user/authPayMentCode.json")
    Observable<BaseModel> checkoutPayCode(@Field("userId") String userId,
                                          @Field("paymentCode") String code);

    //设置支付密码
    @FormUrlEncoded
    @POST("v1/user/updatePayMentCode.json")
    Observable<BaseModel> setNewPayCode(@Field("userId") String userId,
                                        @Field("smsCode") String smsCode,
                                        @Field("payMentCode") String payMentCode,
                                        @Field("phone") String phone);

    //修改支付密码
    @FormUrlEncoded
    @POST("v1/user/resetPayMentCode.json")
    Observable<BaseModel> updatePayCode(@Field("userId") String userId,
                                        @Field("oldPayMentCode") String oldPayMentCode,
                                        @Field("newPayMentCode") String newPayMentCode);

    /**
     * Changes the login password by proving the old one, on the v1 path. changePassword, just
     * below, uses the same path name under v2 but proves identity with a phone number and an SMS
     * code instead of oldPassword. Both return only a BaseModel. The fields go out in the order
     * userId, password, oldPassword, so the new password is the second argument. Swapping the two
     * password arguments compiles silently, because both are Strings, and would send them under
     * each other's keys.
     */
    @FormUrlEncoded
    @POST("v1/user/changePassword.json")
    Observable<BaseModel> alertPwd(@Field("userId") String userId,
                                   @Field("password") String password,
                                   @Field("oldPassword") String oldPassword);

    //通过手机验证码修改密码
    @FormUrlEncoded
    @POST("v2/user/changePassword.json")
    Observable<BaseModel> changePassword(@Field("userId") String userId,
                                         @Field("phone") String phone,
                                         @Field("password") String password,
                                         @Field("code") String code);

    /**
     * This path has no version prefix, so it resolves directly under the base URL instead of under
     * v1 or v2 like its neighbours. It is a third password-change route: it sends the new password
     * with a code, plus vipType as a string. The order puts password first and userId third,
     * unlike alertPwd and changePassword, where userId comes first. Callers moving between these
     * methods must therefore recheck the positions of the four String arguments.
     */
    @FormUrlEncoded
    @POST("user/changePasswordByCode.json")
    Observable<BaseModel> changePasswordByCode(@Field("password") String password,
                                               @Field("code") String code,
                                               @Field("userId") String userId,
                                               @Field("vipType") String vipType);

    //修改用户头像和昵称
    @FormUrlEncoded
    @POST("v1/user/saveInfo.json")
    Observable<BaseModel> commitUserInfo(@Field("updateUserId") String updateUserId,
                                         @Field("headPic") String headPic,
                                         @Field("nickName") String nickName);

    /**
     * Quick login with an external openId, together with a display userName, an avatar imgUrl and
     * a type string whose accepted values are decided by the server. It returns
     * BaseEntity<BeUser>, the same wrapper as login and codeLogin, so a quick login ends in the
     * same user model as a password or SMS login. Any argument passed as null is left out of the
     * form entirely.
     */
    @FormUrlEncoded
    @POST("v1/user/quickLogin.json")
    Observable<BaseEntity<BeUser>> authLogin(@Field("openId") String openId,
                                             @Field("userName") String userName,
                                             @Field("imgUrl") String imgUrl,
                                             @Field("type") String type);

    /**
     * Requests an SMS code for a phone number, with type sent as a form string. sendSmsCodeNew
     * posts to a v2 path and declares type as an int instead. An int field can never be null and
     * is always sent as decimal text, whereas a null String type here drops the key. The BaseModel
     * reply carries no payload bean, so the code itself never reaches the client through this
     * call.
     */
    @FormUrlEncoded
    @POST("v1/sms/sendSmsCode.json")
    Observable<BaseModel> getSmsCode(@Field("phone") String phone,
                                     @Field("type") String type);

    //重置密码
    @FormUrlEncoded
    @POST("v1/user/resetPassword.json")
    Observable<BaseModel> resetPassword(@Field("user") String user,
                                        @Field("code") String code,
                                        @Field("password") String password);

    /**
     * Registration posts six String fields in this order: nickName, userName, phone, password,
     * code and referralCode. Because all six share one type, the compiler cannot catch swapped
     * arguments, and the order must follow this declaration exactly. If referralCode is null, no
     * referralCode key is sent at all; an empty string instead sends the key with an empty value.
     * Only a BaseModel comes back, so no user object is returned here, unlike the login calls.
     */
    @FormUrlEncoded
    @POST("v1/user/register.json")
    Observable<BaseModel> register1(@Field("nickName") String nickName, @Field("userName") String userName, @Field("phone") String phone, @Field("password") String password,
                                    @Field("code") String code, @Field("referralCode") String referralCode);

    //省市区
    @FormUrlEncoded
    @POST("v1/region/selectCity.json")
    Observable<BaseList<BeCity>> selectCity(@Field("propertyId") String propertyId);

    //按字母排列的城市列表
    @FormUrlEncoded
    @POST("v1/region/letterRegion.json")
    Observable<BeCityList> letterRegion(@Field("lat") String lat,
                                        @Field("lng") String lng);

    //数据字典
    @FormUrlEncoded
    @POST("v1/dic/list.json")
    Observable<BaseList<BeContent>> httpGetDicList(@Field("keyCode") String keyCode);

    //按配置key获取配置
    @FormUrlEncoded
    @POST("v1/configApp/getByConfigKey.json")
    Observable<BaseEntity<MineBean>> getByConfigKey(@Field("key") String key);

    //常见问题
    @FormUrlEncoded
    @POST("v1/help/helpList.json")
    Observable<BaseList<BeHelp>> httpGetHelpList(@Field("catIds") String catIds,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize,
                                                 @Field("title") String title);

    //公告列表
    @FormUrlEncoded
    @POST("v1/notice/getNoticeList.json")
    Observable<BaseList<NoticeItemBean>> httpGetNoticeList(@Field("category") String category,
                                                           @Field("pageNum") int pageNum,
                                                           @Field("pageSize") int pageSize);

    /**
     * Fetches the user's scrolling notice entries as a BaseList of RollListBean. The only input is
     * userId: an empty string is still sent as an empty value, and null removes the key.
     */
    @FormUrlEncoded
    @POST("v1/noticeRoll/getRollList.json")
    Observable<BaseList<RollListBean>> getRollList(@Field("userId") String userId);

    /**
     * The v2 version of the followed-shop list. Unlike getOffList on the v1 path, pageNum is a
     * String here, so the caller must turn its page counter into text, and a null page drops the
     * key. The extra userShopId field and the grouped BeOffcalGroup result set it apart from the
     * paged v1 BeOffical list. lat and lng are also strings and are passed through untouched, so
     * any rounding comes from the caller's own conversion.
     */
    @FormUrlEncoded
    @POST("v2/attention/shopList.json")
    Observable<BaseList<BeOffcalGroup>> httpAttentionShopListV2(@Field("shopName") String shopName,
                                                                @Field("pageNum") String pageNum,
                                                                @Field("userId") String userId,
                                                                @Field("lat") String lat,
                                                                @Field("lng") String lng,
                                                                @Field("userShopId") String userShopId);

    /**
     * 更新数据
     *
     * @param type
     * @param source
     * @param appKey
     * @return
     */
    @FormUrlEncoded
    @POST("v1/version/update.json")
    Observable<BaseEntity<BeUpdate>> update(@Field("type") String type, @Field("source") String source, @Field("appKey") String appKey);

    @GET("v1/configApp/contactPhone.json")
    Observable<BaseDefault> getPhone();

    /**
     * 获取用户钱包信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/userWallet/myWallet.json")
    Observable<BaseEntity<BeWallet>> myWallet(@Field("userId") String userId, @Field("userType") String userType);

    /**
     * 获取用户积分
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/integral/baseInfo.json")
    Observable<IntegralInfoBean> httpGetIntegralInfo(@Field("userId") String userId);

    /**
     * 获取历史积分
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/integral/historyList.json")
    Observable<BaseList<HistoryBean>> httpGetIntegralHistoryList(@Field("userId") String userId,
                                                                 @Field("pageNum") int pageNum,
                                                                 @Field("pageSize") int pageSize);

    /**
     * 今日任务
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/integral/todayTask.json")
    Observable<BaseList<TaskBean>> httpGetTodayTask(@Field("userId") String userId);

    /**
     * 积分签到
     *
     * @param userId
     * @param integralNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/integral/addSign.json")
    Observable<BaseModel> httpSignIn(@Field("userId") String userId, @Field("integralNum") String integralNum);

    /**
     * 兑换积分
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/integral/exchange.json")
    Observable<BaseModel> httpCreditsExchange(@Field("userId") String userId);

    //创建流水收落款人信息
    @FormUrlEncoded
    @POST("v1/adapayUserAccount/createAdapayUserAccount.json")
    Observable<BaseModel> createAdapayUserAccount(
            @Field("userId") String userId,//用户id,
            @Field("gender") String gender,//性别: 0 表示女、1 表示男
            @Field("cardId") String cardId,//持卡人证件号码,
            @Field("cardName") String cardName,//持卡人姓名,
            @Field("certId") String certId,//实名证书id,
            @Field("telNo") String telNo,//手机号,
            @Field("bankCode") String bankCode,//银行卡号,
            @Field("bankName") String bankName,//银行名称,
            @Field("bankAcctType") String bankAcctType,//银行账户类型: 1  对公、2 对私,
            @Field("provCode") String provCode,//省代码,
            @Field("areaCode") String areaCode);//市代码

    //流水收落款人信息
    @FormUrlEncoded
    @POST("v1/adapayUserAccount/getAdapayUserAccount.json")
    Observable<BaseEntity<BankDataBean>> getAdapayUserAccount(@Field("userId") String userId);

    //银行卡列表
    @FormUrlEncoded
    @POST("v1/adapayUserAccount/bankListAll.json")
    Observable<BaseList<BaseSelItemBean>> bankListAll(@Field("bankName") String bankName);

    //省份列表
    @FormUrlEncoded
    @POST("v1/adapayUserAccount/regionFirstList.json")
    Observable<BaseList<BaseSelItemBean>> regionFirstList(@Field("parentCode") String parentCode);

    /**
     * 提现记录
     *
     * @param userId
     * @param userType
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("v1/userWallet/draw/balanceRecord.json")
    Observable<BaseList<BePayment>> balanceRecord(@Field("userId") String userId, @Field("userType") String userType,
                                                  @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //提现详情
    @FormUrlEncoded
    @POST("v1/userWallet/draw/balanceRecordInfo.json")
    Observable<BaseEntity<BePayment>> getPaymentDetail(@Field("userId") String userId, @Field("id") String id, @Field("userType") String userType);

    //首页
    @POST("wx/v1/shop/getIndexAdverList.json")
    Observable<BaseList<BeBanner>> getIndexAdvertisingList();

    //获取商超
    @FormUrlEncoded
    @POST("v1/attention/shopList.json")
    Observable<BaseList<BeOffical>> getOffList(@Field("shopName") String shopName, @Field("pageNum") Integer pageNum,
                                               @Field("userId") String userId, @Field("lat") String lat, @Field("lng") String lng);

    //获取商超（分组）
    @FormUrlEncoded
    @POST("v1/attention/shopList.json")
    Observable<BaseList<BeOffcalGroup>> getOffList(@Field("shopName") String shopName,
                                                   @Field("userId") String userId,
                                                   @Field("lat") String lat,
                                                   @Field("lng") String lng);

    //收藏
    @FormUrlEncoded
    @POST("v1/shopCollect/saveCollect.json")
    Observable<BaseDefault> collcetShopUpdate(@Field("userId") String userId, @Field("shopId") String shopId);

    //商超收藏状态更改
    @FormUrlEncoded
    @POST("wx/v1/shop/collect.json")
    Observable<BaseDefault> httpShopCollect(@Field("userId") String userId,
                                            @Field("shopId") String shopId,
                                            @Field("collectType") int collectType);

    //我的收藏商超列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("wx/v1/shop/shopCollect.json")
    Observable<BaseList<BeMarketsShop>> httpGetMyFavoriteShopList(@Body RequestBody route);

    //关注
    @FormUrlEncoded
    @POST("v1/attentionApply/applyShop.json")
    Observable<BaseModel> focusOffcal(@Field("shopId") String shopId, @Field("userId") String userId);

    //取消关注
    @FormUrlEncoded
    @POST("v1/attention/deleteShop.json")
    Observable<BaseModel> unFocus(@Field("userId") String userId, @Field("attentionId") String attentionId);

    //关注-查询关注商超列表
    @FormUrlEncoded
    @POST("v1/attentionApply/search.json")
    Observable<BaseList<BeOffical>> findOffcalList(@Field("shopName") String shopName, @Field("userId") String userId,
                                                   @Field("pageNum") int pageNum, @Field("lat") String lat, @Field("lng") String lng);

    //我的收藏商超列表
    @FormUrlEncoded
    @POST("v1/shopCollect/list.json")
    Observable<BaseList<BeOffical>> getCollcet(@Field("pageNum") Integer pageNum, @Field("userId") String userId);

    //商超指定版块数据
    @FormUrlEncoded
    @POST("v1/userShop/shopInfo.json")
    Observable<BaseEntity<BeShop>> getShopLogo(@Field("shopId") String shopId);

    //商超指定版块数据
    @FormUrlEncoded
    @POST("v1/userShop/shopIndex.json")
    Observable<BaseEntity<BeShop>> getShopInfo(@Field("userId") String userId,@Field("shopId") String shopId);

    //我的店铺列表
    @FormUrlEncoded
    @POST("v2/shop/myShop.json")
    Observable<BaseList<BeSubShop>> httpGetMyShopList(@Field("companyId") String companyId,
                                                      @Field("userId") String userId);

    //获取一级分类
    @FormUrlEncoded
    @POST("v2/goodsCategory/list.json")
    Observable<BaseList<BeFirstClassify>> httpGetGoodsList(@Field("parentId") String parentId,
                                                           @Field("marketId") String marketId,
                                                           @Field("cityId") String cityId);

    //获取客户首页轮播图列表(自营商超)
    @FormUrlEncoded
    @POST("wx/v1/shop/xfshlmIndex.json")
    Observable<BeHomeList> httpGetClientBannerList(@Field("userId") String userId);

    //获取客户首页推荐商品/热销商品/常购商品
    @FormUrlEncoded
    @POST("v2/goods/goodsList.json")
    Observable<BeHomeList> httpGetHomeDetails(@Field("shopId") String shopId,
                                              @Field("userId") String userId);

    //搜索-删除我的热搜或历史搜索
    @FormUrlEncoded
    @POST("wx/v1/shop/dropSearch.json")
    Observable<BeSeekKey> httpDeleteHistory(@Field("userId") String userId,
                                            @Field("type") String type);

    //搜索-初始化历史搜索和热搜关键字
    @FormUrlEncoded
    @POST("wx/v1/shop/search.json")
    Observable<BeSeekKey> httpGetHotKeyAndHistory(@Field("userId") String userId,
                                                  @Field("pageNum") int pageNum,
                                                  @Field("keywordsType") String keywordsType);

    /**
     * Searches a shop's goods for addUserId, filtered by goodsName and by catIds. catIds is a
     * single string, so if several categories are wanted the caller must join them first. pageNum
     * is a primitive int and is always sent; for example, page 2 goes out as pageNum=2. A
     * goodsName or catIds left null is not sent at all, while an empty string is sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("v1/goods/user/search.json")
    Observable<BaseList<BeGoods>> getGoodsList(@Field("addUserId") String addUserId,
                                               @Field("shopId") String shopId,
                                               @Field("pageNum") int pageNum,
                                               @Field("goodsName") String goodsName,
                                               @Field("catIds") String catIds);

    //商品详细
    @FormUrlEncoded
    @POST("v1/goods/user/detail.json")
    Observable<BeGoodsDetails> httpGetGoodsDetails(@Field("id") String id,
                                                   @Field("userId") String userId,
                                                   @Field("shopId") String shopId);

    //购物车中加入商品
    @FormUrlEncoded
    @POST("v1/cart/saveCart.json")
    Observable<BeGoodsCar> addCartGoods(@Field("shopId") String shopId,
                                        @Field("goodsId") String goodsId,
                                        @Field("userId") String userId,
                                        @Field("number") String number,
                                        @Field("cartId") String cartId,
                                        @Field("goodsFlag") String goodsFlag);

    //新版购物车加入商品接口
    @FormUrlEncoded
    @POST("v2/cart/saveCart.json")
    Observable<BeGoodsCar> httpAddInToShoppingCart(@Field("userShopId") String userShopId,
                                                   @Field("goodsId") String goodsId,
                                                   @Field("userId") String userId,
                                                   @Field("number") String number,
                                                   @Field("cartId") String cartId);

    //金额-购物车中获取商品列表小计
    @FormUrlEncoded
    @POST("v1/userShop/getShopsPrice.json")
    Observable<BeCartShop> getShopsPrice(@Field("shopIds") String shopIds,
                                         @Field("customerUserId") String customerUserId);

    //计算配送费
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/userShop/getShopsDistribution.json")
    Observable<BaseDefault> getShopsDistribution(@Body RequestBody route);

    //按距离获取配送费
    @FormUrlEncoded
    @POST("v1/shopDistanceFreight/sendPrice.json")
    Observable<BaseDefault> httpGetSendPrice(@Field("shopId") String shopId,
                                             @Field("lng") String lng,
                                             @Field("lat") String lat,
                                             @Field("orderAmount") String orderAmount);

    //提交订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/orderInfo/saveClientOrder.json")
    Observable<BaseDefault> commitOrder(@Body RequestBody route);


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v2/orderInfo/saveClientOrder.json")
    Observable<BaseDefault> commitOrderV2(@Body RequestBody route);

    //搜索自提点列表
    @FormUrlEncoded
    @POST("v1/selfDelivery/shopSelfDeliveryPage.json")
    Observable<BaseList<BeDelivery>> shopSelfDeliveryPage(@Field("pageNum") int page,
                                                          @Field("shopId") String shopId);

    //添加好友
    @FormUrlEncoded
    @POST("v1/friendApply/applyFriend.json")
    Observable<BaseModel> addFindFried(@Field("friendUserId") String friendUserId,
                                       @Field("userId") String userId);

    //搜索好友
    @FormUrlEncoded
    @POST("v1/friendApply/search.json")
    Observable<BaseList<BeFriend>> findFriedList(@Field("nickName") String nickName,
                                                 @Field("userId") String userId,
                                                 @Field("pageNum") int pageNum);

    //好友申请列表
    @FormUrlEncoded
    @POST("v1/friendApply/list.json")
    Observable<BaseList<BeFriend>> getApplList(@Field("userId") String userId,
                                               @Field("pageNum") int pageNum);

    //处理好友申请
    @FormUrlEncoded
    @POST("v1/friendApply/apply.json")
    Observable<BaseModel> agreeApply(@Field("applyId") String applyId,
                                     @Field("userId") String userId,
                                     @Field("flag") String flag);

    //删除好友申请
    @FormUrlEncoded
    @POST("v1/friendApply/delete.json")
    Observable<BaseModel> deteleApply(@Field("userId") String userId,
                                      @Field("applyId") String applyId);

    //好友列表
    @FormUrlEncoded
    @POST("v1/userFriend/friendList.json")
    Observable<BaseList<BeFriendGroup>> getCommList(@Field("userId") String userId,
                                                    @Field("searchKeyWord") String searchKeyWord);

    //删除好友
    @FormUrlEncoded
    @POST("v1/userFriend/deleteFriend.json")
    Observable<BaseModel> deteleContact(@Field("userId") String userId,
                                        @Field("friendId") String friendId);

    //搜索销售明细
    @FormUrlEncoded
    @POST("v1/pay/action/list.json")
    Observable<BaseList<BePayHis>> findPayHisList(@Field("userId") String userId,
                                                  @Field("pageNum") int pageNum,
                                                  @Field("addUserId") String addUserId);

    //我的购物车列表
    @FormUrlEncoded
    @POST("v1/cart/getGoodsList.json")
    Observable<BeCartList<BeStore>> findCartList(@Field("userId") String userId);

    //新版获取购物车列表
    @FormUrlEncoded
    @POST("v2/cart/getGoodsList.json")
    Observable<BeCartList<BeStore>> httpFindCartList(@Field("userId") String userId,
                                                     @Field("userShopId") String userShopId);

    //搜索自提点列表
    @FormUrlEncoded
    @POST("v1/selfDelivery/cityShopSelfDeliveryPage.json")
    Observable<BaseList<BeDelivery>> cityShopSelfDeliveryPage(@Field("pageNum") int page,
                                                              @Field("cityId") String cityId,
                                                              @Field("lat") double lat,
                                                              @Field("lng") double lng);


    //获取用户地址列表
    @FormUrlEncoded
    @POST("v1/userAddress/list.json")
    Observable<BaseList<BeAdd>> getAddressList(@Field("userId") String userId,
                                               @Field("pageNum") int pageNum);

    //删除地址
    @FormUrlEncoded
    @POST("v1/userAddress/delete.json")
    Observable<BaseModel> deteleAdd(@Field("userId") String userId,
                                    @Field("addressId") String addressId);

    //设置默认地址
    @FormUrlEncoded
    @POST("v1/userAddress/setDefaultAddress.json")
    Observable<BaseModel> defaultAdd(@Field("userId") String userId,
                                     @Field("addressId") String addressId);

    //获取默认地址
    @FormUrlEncoded
    @POST("v1/userAddress/getDefaultAddress.json")
    Observable<BaseEntity<BeAdd>> getDefault(@Field("userId") String userId);

    //地址识别
    @FormUrlEncoded
    @POST("v1/userAddress/addressResolution.json")
    Observable<BaseEntity<BeAdd>> httpAddressRecognition(@Field("address") String address,
                                                         @Field("userId") String userId);

    //新增地址
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/userAddress/saveAddress.json")
    Observable<BaseModel> addAddress(@Body RequestBody route);

    //提交评论
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/evaluate/orderGoods.json")
    Observable<BaseModel> commitEvaluation(@Body RequestBody route);

    //获取评论列表
    @FormUrlEncoded
    @POST("v1/shopEvaluation/list.json")
    Observable<BeComentNum> getCommentList(@Field("shopId") String shopId,
                                           @Field("pageNum") int pageNum);

    //获取待点评列表
    @FormUrlEncoded
    @POST("v1/evaluate/goodsList.json")
    Observable<BaseList<BeEvaGoods>> getEvaGoodsList(@Field("orderId") String orderId);

    //清空购物车
    @FormUrlEncoded
    @POST("v1/cart/removeAll.json")
    Observable<BaseModel> clearCart(@Field("userId") String userId,
                                    @Field("cartIds") String cartIds);

    //手机验证码登录
    @FormUrlEncoded
    @POST("v2/user/codeLogin.json")
    Observable<BaseEntity<BeUser>> codeLogin(@Field("phone") String phone,
                                             @Field("code") String code,
                                             @Field("referralCode") String referralCode);

    /**
     * The v2 cart-clearing call adds userShopId to the userId and cartIds pair that clearCart
     * sends. cartIds is one string, so a batch of cart entries must be joined by the caller in
     * whatever format the server reads. A null cartIds removes the key, which is not the same as
     * sending it empty. Only a BaseModel comes back, so the caller has to reload the cart, for
     * example with httpFindCartList, to see the result.
     */
    @FormUrlEncoded
    @POST("v2/cart/removeAll.json")
    Observable<BaseModel> clearCartV2(@Field("userId") String userId,
                                      @Field("cartIds") String cartIds,
                                      @Field("userShopId") String userShopId);

    //获取优惠券信息
    @FormUrlEncoded
    @POST("v1/coupons/shopCouponsList.json")
    Observable<BaseList<BeCoupon>> getCouponList(@Field("cityId") String cityId, @Field("userId") String userId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //个人优惠券
    @FormUrlEncoded
    @POST("v1/coupons/myCouponsList.json")
    Observable<BaseList<BeCoupon>> getMyCouponList(@Field("cityId") String cityId, @Field("userId") String userId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //可使用优惠券
    @FormUrlEncoded
    @POST("v1/coupons/couponsList.json")
    Observable<BaseList<BeCoupon>> getShopCouponsList(@Field("shopId") String shopId, @Field("userId") String userId,
                                                      @Field("orderAmount") String orderAmount,
                                                      @Field("sendPrice") String sendPrice);

    //领取优惠券
    @FormUrlEncoded
    @POST("v1/coupons/addCouponsUser.json")
    Observable<BaseModel> getCoupon(@Field("couponsId") String couponsId, @Field("userId") String userId);

    //获取列表已购信息
    @FormUrlEncoded
    @POST("v1/orderInfo/client/orderList.json")
    Observable<BaseList<BeOrderList>> getOrderList(@Field("userId") String userId,
                                                   @Field("status") String status,
                                                   @Field("searchKey") String searchKey,
                                                   @Field("pageNum") int pageNum);

    /**
     * Takes the same four fields and returns the same type as getOrderList; only the path changes,
     * to v2. Since the two Java signatures match apart from the name, the method name alone
     * selects the server version. status and searchKey are omitted when null, while pageNum is a
     * primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("v2/orderInfo/client/orderList.json")
    Observable<BaseList<BeOrderList>> getOrderListV2(@Field("userId") String userId,
                                                     @Field("status") String status,
                                                     @Field("searchKey") String searchKey,
                                                     @Field("pageNum") int pageNum);

    /**
     * Loads one client order by orderId for userId, wrapped as BaseEntity<BeOrderDetail>.
     * getAgencyOrderDetail and getCommissionOrderDetail return the same bean, so one detail model
     * can hold an order fetched through any of the three paths.
     */
    @FormUrlEncoded
    @POST("v1/orderInfo/client/details.json")
    Observable<BaseEntity<BeOrderDetail>> getOrderDetail(@Field("userId") String userId,
                                                         @Field("orderId") String orderId);

    /**
     * Changes a client order's status. orderStatus is a primitive int sent as decimal text; for
     * example, 3 becomes orderStatus=3. The meaning of each status value is not defined anywhere
     * in this interface. The reply is only a BaseModel, so the updated order is not returned, and
     * the caller has to fetch it again to show its new state.
     */
    @FormUrlEncoded
    @POST("v1/orderInfo/client/editStatus.json")
    Observable<BaseModel> updateOrderStatus(@Field("userId") String userId,
                                            @Field("orderId") String orderId,
                                            @Field("orderStatus") int orderStatus);

    /**
     * Deletes a client order. userId and orderId are both Strings taken by position, so reversing
     * them would send the order id under the userId key without any compile error. The reply is
     * only a BaseModel status.
     */
    @FormUrlEncoded
    @POST("v1/orderInfo/client/deleteOrder.json")
    Observable<BaseModel> deteleOrder(@Field("userId") String userId,
                                      @Field("orderId") String orderId);

    /**
     * The v2 order counters take only userId, while getOrderCount on the v1 path also sends
     * vipType. Both return BaseEntity<BeOrderNum>, so the same counter display can be filled from
     * either version.
     */
    @FormUrlEncoded
    @POST("v2/orderInfo/client/orderCount.json")
    Observable<BaseEntity<BeOrderNum>> getClientOrderCount(@Field("userId") String userId);

    //获取订单数量
    @FormUrlEncoded
    @POST("v1/orderInfo/client/orderCount.json")
    Observable<BaseEntity<BeOrderNum>> getOrderCount(@Field("userId") String userId,
                                                     @Field("vipType") String vipType);

    //获取订单的支付信息
    @FormUrlEncoded
    @POST("v1/alipay/aliOrderAuth.json")
    Observable<BaseDefault> getOrderPayInfo(@Field("paySn") String paySn,
                                            @Field("snType") String snType,
                                            @Field("userId") String userId);

    //校验是否已支付
    @FormUrlEncoded
    @POST("v1/orderInfo/getOrderPayStatus.json")
    Observable<BePayStatus> getOrderPayStatus(@Field("paySn") String paySn,
                                              @Field("snType") String snType);

    //获取订单的支付信息-支付宝
    @FormUrlEncoded
    @POST("v1/aliPay/userWallet/aliAuth.json")
    Observable<BaseDefault> aliAuth(@Field("userId") String userId,
                                    @Field("amount") String amount);

    //获取订单的支付信息-微信
    @FormUrlEncoded
    @POST("v1/wxPay/userWallet/wxAppAuth.json")
    Observable<BeWxAuth> wxAppAuth(@Field("userId") String userId,
                                   @Field("amount") String amount);

    //获取订单的支付信息(准时点-微信)
    @FormUrlEncoded
    @POST("v1/wxpay/wxOrderAuth.json")
    Observable<BeWxAuth> wxOrderAuth(@Field("paySn") String paySn,
                                     @Field("snType") String snType,
                                     @Field("userId") String userId);

    //微信支付信息
    @FormUrlEncoded
    @POST("v1/wxpay/wxAuth.json")
    Observable<BeWxAuth> wxAuth(@Field("shopId") String shopId,
                                @Field("totalAmount") String totalAmount,
                                @Field("userId") String userId);

    /**
     * An overload of wxAuth on the same path. The three-argument form posts shopId, totalAmount
     * and userId in that order. This four-argument form posts shopId, userId and totalAmount, then
     * adds addUserId. Java picks the overload by argument count, and every parameter is a String.
     * A call moved from three to four arguments must therefore also swap the amount and user
     * positions, or the amount is posted as userId.
     */
    @FormUrlEncoded
    @POST("v1/wxpay/wxAuth.json")
    Observable<BeWxAuth> wxAuth(@Field("shopId") String shopId,
                                @Field("userId") String userId,
                                @Field("totalAmount") String totalAmount,
                                @Field("addUserId") String addUserId);

    /**
     * Pays an existing pay record from the wallet balance. It takes the same paySn, snType and
     * userId triple as getOrderPayInfo and wxOrderAuth, which post to the alipay and wxpay paths.
     * One pay serial can therefore be sent to any of these three, and getOrderPayStatus takes the
     * same paySn and snType pair. The reply is read as BaseDefault rather than a status-only
     * BaseModel.
     */
    @FormUrlEncoded
    @POST("v1/orderInfo/balancePay.json")
    Observable<BaseDefault> getOrderWalletInfo(@Field("paySn") String paySn,
                                               @Field("snType") String snType,
                                               @Field("userId") String userId);

    /**
     * Requests Alipay authorisation for a direct payment to a shop, posting shopId, userId and
     * totalAmount. paySysInfo, just below, posts to the same path with an extra addUserId.
     * totalAmount is a String, so formatting is entirely the caller's choice, for example "12.50".
     * Nothing in this declaration checks that the value is numeric.
     */
    @FormUrlEncoded
    @POST("v1/alipay/aliAuth.json")
    Observable<BaseDefault> getPayInfo(@Field("shopId") String shopId,
                                       @Field("userId") String userId,
                                       @Field("totalAmount") String totalAmount);

    /**
     * Uses the same path and the same leading field order as getPayInfo, and adds addUserId.
     * Because both methods post to one endpoint, the only difference on the wire is whether the
     * addUserId key is present. Passing null for addUserId here therefore produces exactly the
     * same form as getPayInfo, since null fields are dropped.
     */
    @FormUrlEncoded
    @POST("v1/alipay/aliAuth.json")
    Observable<BaseDefault> paySysInfo(@Field("shopId") String shopId,
                                       @Field("userId") String userId,
                                       @Field("totalAmount") String totalAmount,
                                       @Field("addUserId") String addUserId);

    //查看我退货
    @FormUrlEncoded
    @POST("v1/orderRefundApply/client/getOrderRefundApplyDetails.json")
    Observable<ReturnOrderBean> getOrderRefundApplyDetails(@Field("userId") String userId,
                                                           @Field("refundOrderId") String orderId);

    /**
     * 查询本地商超满减分类
     *
     * @param cityId
     * @return
     */
    @FormUrlEncoded
    @POST("v2/goodsCategory/firstList.json")
    Observable<BaseList<BeFirstClassify>> httpGetCityFirstList(@Field("cityId") String cityId);

    /**
     * 查询本地商超满减商品
     *
     * @param cityId
     * @param cat1Id
     * @param cat3Id
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("v1/goods/user/cityShopGoods.json")
    Observable<BeHomeGoods> httpGetCityShopGoods(@Field("cityId") String cityId,
                                                 @Field("addUserId") String addUserId,
                                                 @Field("userId") String userId,
                                                 @Field("cat1Id") String cat1Id,
                                                 @Field("cat3Id") String cat3Id,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize,
                                                 @Field("loadCatFlag") String loadCatFlag,
                                                 @Field("isFirstCat1Flag") String isFirstCat1Flag,
                                                 @Field("goodsName") String goodsName,
                                                 @Field("sortType") String sortType,
                                                 @Field("recordFlag") String recordFlag);

    /**
     * 优惠券商品列表
     *
     * @param addUserId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param sortType
     * @param shopId
     * @param couponsId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/goods/user/cityShopGoods.json")
    Observable<BeHomeGoods> httpGetCouponShopGoods(@Field("addUserId") String addUserId,
                                                   @Field("userId") String userId,
                                                   @Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("loadCatFlag") String loadCatFlag,
                                                   @Field("sortType") String sortType,
                                                   @Field("shopId") String shopId,
                                                   @Field("couponsId") String couponsId);

    /**
     * 新增商超
     *
     * @param phone        手机号
     * @param password     密码
     * @param code         手机验证码
     * @param companyName  公司名称
     * @param contactTel   法人手机号
     * @param lng          经度
     * @param lat          纬度
     * @param companyType  公司类型:外资、合作投资企业、内资、其他
     * @param province     省
     * @param city         市
     * @param county       县
     * @param address      地址
     * @param invitionCode 邀请码
     * @return
     */
    @FormUrlEncoded
    @POST("v2/user/companyRegister.json")
    Observable<BaseModel> httpBusinessRegistration(@Field("phone") String phone,
                                                   @Field("password") String password,
                                                   @Field("code") String code,
                                                   @Field("companyName") String companyName,
                                                   @Field("contactPerson") String contactTel,
                                                   @Field("lng") String lng,
                                                   @Field("lat") String lat,
                                                   @Field("companyTypeId") String companyType,
                                                   @Field("provinceId") String province,
                                                   @Field("cityId") String city,
                                                   @Field("countyId") String county,
                                                   @Field("address") String address,
                                                   @Field("referralCode") String invitionCode);

    /**
     * 新增员工
     *
     * @param companyId
     * @param userId
     * @param imagesMap
     * @param password2
     * @param addUserId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/companyAdminUser/addUser.json")
    Observable<BaseModel> httpAddStaff(@Field("companyId") String companyId,
                                       @Field("addUserId") String userId,
                                       @Field("picId") String imagesMap,
                                       @Field("nickName") String password2,
                                       @Field("userId") String addUserId);


    /**
     * 修改密码
     *
     * @param addUserId
     * @param newPwd
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("v1/adminUser/changePassword.json")
    Observable<BaseModel> httpChangePassword(@Field("userId") String addUserId,
                                             @Field("password") String newPwd,
                                             @Field("oldPassword") String pwd);

    /**
     * 获取积分商品/服务列表
     *
     * @param categoryId
     * @param category2Id
     * @param pageNum
     * @param pageSize
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("v1/courseInfo/list2.json")
    Observable<CourseEntityBean> httpGetCourseList(@Field("categoryId") String categoryId,
                                                   @Field("category2Id") String category2Id,
                                                   @Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("name") String name);

    /**
     * 获取积分商品/服务分类
     *
     * @return
     */
    @POST("v1/courseCategory/treeCourseData.json")
    Observable<BaseList<CourseClassifyBean>> httpGetCourseClassifyList();

    /**
     * 获取积分商品/服务详情
     *
     * @param courseId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/courseInfo/find.json")
    Observable<BaseEntity<CourseBean>> httpGetCourseDetails(@Field("id") String courseId);

    /**
     * 获取积分商品/服务列表（推荐商超）
     *
     * @param isIndex
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("v1/courseInfo/recommendList.json")
    Observable<CourseEntityBean> httpGetRecommendList(@Field("isIndex") String isIndex,
                                                      @Field("pageNum") int pageNum,
                                                      @Field("pageSize") int pageSize,
                                                      @Field("courseId") String courseId);

    /**
     * 提交投诉建议
     *
     * @param userType
     * @param source
     * @param userId
     * @param content
     * @param tel
     * @return
     */
    @FormUrlEncoded
    @POST("v1/suggest/submitInfo.json")
    Observable<BaseModel> commitOpinion(@Field("userType") String userType,
                                        @Field("source") String source,
                                        @Field("userId") String userId,
                                        @Field("content") String content,
                                        @Field("contact") String tel);

    /**
     * 判断是否可以参与团购
     *
     * @param groupOrderInfoId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/groupPurchase/userJiongoing.json")
    Observable<BaseModel> httpJudgeCanOffered(@Field("id") String groupOrderInfoId,
                                              @Field("userId") String userId);

    /**
     * 获取团购商品详情
     *
     * @param groupOrderInfoId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/groupPurchase/info.json")
    Observable<BeBookingGoodsDetails> httpGetBookingGoodsDetails(@Field("id") String groupOrderInfoId,
                                                                 @Field("userId") String userId);

    /**
     * 获取城市正在进行的团购商品
     *
     * @param cityId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/groupPurchase/getCityShopGoingList.json")
    Observable<BaseList<BeBeingBooking>> httpGetBeingBookingGoodsList(@Field("cityId") String cityId);

    /**
     * 提交团购订单
     *
     * @param route
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/groupPurchase/saveClientOrder.json")
    Observable<BaseDefault> bookingCommitOrder(@Body RequestBody route);

    /**
     * 获取城市服务公告
     *
     * @param shopId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/shopServiceDescription/list.json")
    Observable<BaseList<BeNotice>> httpGetServiceExplainList(@Field("shopId") String shopId);

    /**
     * 团购开单
     *
     * @param pageNum
     * @param pageSize
     * @param sortType根据什么条件排序：1-最新上架 2-即将结束
     * @param type:     排序方式：1-DESC（从大到小） 2-ASC（从小到大）
     * @param city
     * @return
     */
    @FormUrlEncoded
    @POST("v1/groupPurchase/list.json")
    Observable<BaseList<BeBookingGoods>> getGroupPurchase(@Field("pageNum") String pageNum,
                                                          @Field("pageSize") String pageSize,
                                                          @Field("sortType") String sortType,
                                                          @Field("direction") String type,
                                                          @Field("cityId") String city);

    /**
     * 获取用户参与或发起的团购列表
     *
     * @param userId
     * @param userType
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/groupPurchase/getetOriginateGroupOrderInfoList.json")
    Observable<BaseList<BeMyGroupBooking>> getMyGroupBookingList(@Field("customerUserId") String userId,
                                                                 @Field("customerUserType") String userType,
                                                                 @Field("pageNum") int pageNum);

    /**
     * 获取用户参与的团购信息
     *
     * @param mguid
     * @return
     */
    @FormUrlEncoded
    @POST("v1/groupPurchase/buyerGetGroupOrderInfoDetail.json")
    Observable<BaseEntity<BeMyGroupBooking>> getMyGroupBooking(@Field("mguid") String mguid);

    /**
     * 获取团购商品分类
     *
     * @param cityId
     * @param categoryId1
     * @param categoryId2
     * @param direction
     * @param loadCategory
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("v1/groupPurchase/categoryList.json")
    Observable<BeGroupGoods> categoryList(@Field("cityId") String cityId,
                                          @Field("cat1Id") String categoryId1,
                                          @Field("cat2Id") String categoryId2,
                                          @Field("direction") String direction,
                                          @Field("loadCatFlag") String loadCategory,
                                          @Field("pageNum") int pageNum,
                                          @Field("pageSize") int pageSize);

    /**
     * 校验验证码
     *
     * @param shopId
     * @param phone
     * @param type
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("v1/sms/validSmsCode.json")
    Observable<BaseModel> validSmsCode(@Field("shopId") String shopId,
                                       @Field("phone") String phone,
                                       @Field("type") int type,
                                       @Field("vcode") String code);

    /**
     * 获取商品推荐商品列表
     *
     * @param addUserId
     * @param shopId
     * @param pageNum
     * @param templateId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/goods/user/templateGoodsList.json")
    Observable<BaseList<BeGoods>> httpGetRecommendGoodsList(@Field("addUserId") String addUserId,
                                                            @Field("shopId") String shopId,
                                                            @Field("pageNum") int pageNum,
                                                            @Field("templateId") String templateId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/orderInfo/saveChangeGoodsOrder.json")
    Observable<BaseDefault> saveChangeGoodsOrder(@Body RequestBody json);

    /**
     * Submits a take-goods order. It is declared exactly like saveChangeGoodsOrder and differs
     * only in its path, so its body JSON must follow this endpoint's own layout. Calling the wrong
     * one of the two compiles without any type error and sends the body to the other endpoint.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/orderInfo/saveTakeGoodsOrder.json")
    Observable<BaseDefault> saveTakeGoodsOrder(@Body RequestBody json);

    /**
     * 将库存转为云仓库存
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouseStockDifference/saveDifferenceOrder.json")
    Observable<PayReturnBean> saveDifferenceOrder(@Field("userId") String userId);

    /**
     * 云仓开单商品列表
     *
     * @param userId
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/getGoodsList.json")
    Observable<BaseList<BeGoods>> httpGetWarehouseGoodsList(@Field("userId") String userId,
                                                            @Field("cartType") String cartType,
                                                            @Field("pageNum") int pageNum);

    /**
     * 云仓开单商品套餐列表
     *
     * @param userId
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/getGoodsCombinationList.json")
    Observable<BaseList<WarehouseMealBean>> httpGetWarehouseComboList(@Field("userId") String userId,
                                                                      @Field("pageNum") int pageNum);

    /**
     * 云仓开单商品套餐详情
     *
     * @param userId
     * @param cartType
     * @param cloudId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/getGoodsCombinationDetail.json")
    Observable<CombinationGoodsDetailsBean> httpGetWarehouseGoodsDetails(@Field("userId") String userId,
                                                                         @Field("cartType") String cartType,
                                                                         @Field("cloudId") String cloudId);

    /**
     * 商品套餐列表
     *
     * @param userId
     * @param keyWord
     * @param cat1Id
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("v1/goodsCombination/list.json")
    Observable<CombinationEntity> goodsCombinationList(@Field("userId") String userId,
                                                       @Field("keyWord") String keyWord,
                                                       @Field("cat1Id") String cat1Id,
                                                       @Field("pageNum") int pageNum,
                                                       @Field("pageSize") int pageSize);

    /**
     * 商品套餐详情
     *
     * @param id
     * @param userId
     * @param shopId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/goodsCombination/detail.json")
    Observable<CombinationGoodsDetailsBean> goodsCombinationDetails(@Field("id") String id,
                                                                    @Field("userId") String userId,
                                                                    @Field("shopId") String shopId);

    /**
     * 收藏状态更改
     *
     * @param addUserId
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/goodsCollect/saveCollect.json")
    Observable<BaseModel> collcetUpdate(@Field("userId") String addUserId,
                                        @Field("shopId") String shopId,
                                        @Field("goodsId") String goodsId);

    /**
     * 云仓开单-清空购物车
     *
     * @param userId
     * @param cartType
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouseCart/removeAll.json")
    Observable<BaseModel> warehouseRemoveCart(@Field("userId") String userId,
                                              @Field("cartType") String cartType);

    /**
     * 获取我的最爱商品列表
     *
     * @param addUserId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("v1/goods/user/myGoodsCollect.json")
    Observable<BaseList<BeGoods>> httpGetMyFavoriteGoodsList(@Field("addUserId") String addUserId,
                                                             @Field("pageNum") int pageNum,
                                                             @Field("pageSize") int pageSize);

    /**
     * 云仓开单-加入购物车
     *
     * @param addUserId
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouseCart/saveCart.json")
    Observable<BaseModel> warehouseAddCart(@Field("userId") String addUserId,
                                           @Field("cartType") String cartType,
                                           @Field("cloudWarehouseId") String warehouseId,
                                           @Field("goodsId") String goodsId,
                                           @Field("number") String number,
                                           @Field("packageMapId") String packageMapId);

    /**
     * 云仓开单-购物车列表
     *
     * @param addUserId
     * @param cartType
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouseCart/cartList.json")
    Observable<BaseList<WarehouseCartShopBean>> httpGetWarehouseGoodsList(@Field("userId") String addUserId,
                                                                          @Field("cartType") String cartType);

    /**
     * 云仓流水日期列表
     *
     * @param userId
     * @param orderType
     * @param beginTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/statementList.json")
    Observable<StatementListBean> statementList(@Field("userId") String userId,
                                                @Field("orderType") int orderType,
                                                @Field("beginTime") String beginTime,
                                                @Field("endTime") String endTime);

    /**
     * 云仓流水明细列表
     *
     * @param addUserId
     * @param userId
     * @param orderType
     * @param beginTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/statementOrderList.json")
    Observable<StatementDetailsPageBean> statementOrderList(@Field("addUserId") String addUserId,
                                                            @Field("id") String userId,
                                                            @Field("orderType") int orderType,
                                                            @Field("beginTime") String beginTime,
                                                            @Field("endTime") String endTime);

    /**
     * 收益日期列表
     *
     * @param addUserId
     * @param beginTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/earningsList.json")
    Observable<StatementListBean> earningsList(@Field("addUserId") String addUserId,
                                               @Field("beginTime") String beginTime,
                                               @Field("endTime") String endTime);

    /**
     * 收益列表
     *
     * @param addUserId
     * @param type
     * @param beginTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/earningsOrderList.json")
    Observable<StatementDetailsPageBean> earningsOrderList(@Field("addUserId") String addUserId,
                                                           @Field("type") String type,
                                                           @Field("beginTime") String beginTime,
                                                           @Field("endTime") String endTime);

    /**
     * 支出订单日期列表
     *
     * @param addUserId
     * @param beginTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/expendList.json")
    Observable<StatementListBean> expendList(@Field("addUserId") String addUserId,
                                             @Field("beginTime") String beginTime,
                                             @Field("endTime") String endTime);

    /**
     * 支出订单明细列表
     *
     * @param addUserId
     * @param beginTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/expendOrderList.json")
    Observable<StatementDetailsPageBean> expendOrderList(@Field("addUserId") String addUserId,
                                                         @Field("type") String type,
                                                         @Field("beginTime") String beginTime,
                                                         @Field("endTime") String endTime);


    /**
     * Returns a summary of a user's cloud-warehouse stock differences as a bare
     * ReplenishDetailsBean, not wrapped in BaseEntity. It sits under the same
     * cloudWarehouseStockDifference path as getReplenishList and saveDifferenceOrder, and each of
     * the three is keyed by a single user id.
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouseStockDifference/totalInfo.json")
    Observable<ReplenishDetailsBean> getReplenishDetails(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("v1/cloudWarehouseStockDifference/list.json")
    Observable<ReplenishPageBean> getReplenishList(@Field("userId") String addUserId, @Field("pageNum") int pageNum);

    /**
     * 代理商信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyLevel/getNextPrivilegeList.json")
    Observable<BaseEntity<VIPNextPrivilegeBean>> httpGetNextPrivilegeList(@Field("userId") String userId);

    /**
     * 根据手机号搜索团队用户（会员管理）
     *
     * @param userId
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyInvitationCode/getAgencyByPhone.json")
    Observable<BaseEntity<TeamMemberItemBean>> getAgencyByPhone(@Field("userId") String userId,
                                                                @Field("phone") String phone);

    /**
     * 获取我的具体代理商等级
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyLevel/myAgencyLevel.json")
    Observable<BaseEntity<VIPEquityBean>> myAgencyLevel(@Field("userId") String userId);

    /**
     * 代理商等级列表
     *
     * @param topFlag
     * @param minimumFlag
     * @param allFlag
     * @param subordinateFlag
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyLevel/list.json")
    Observable<BaseList<LeveBean>> getLeveList(@Field("topFlag") String topFlag,
                                               @Field("minimumFlag") String minimumFlag,
                                               @Field("allFlag") String allFlag,
                                               @Field("subordinateFlag") String subordinateFlag,
                                               @Field("userId") String userId);

    /**
     * 获取业绩统计总计
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyDifference/profitStatistics.json")
    Observable<BaseEntity<EarningsEntityBean>> profitStatistics(@Field("userId") String userId);

    /**
     * 获取推荐奖励总计
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyDifference/profitStatistics2.json")
    Observable<BaseEntity<EarningsEntityBean>> profitStatistics2(@Field("userId") String userId);

    /**
     * 获取新增会员奖励总计
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyDifference/profitStatistics3.json")
    Observable<BaseEntity<EarningsEntityBean>> profitStatistics3(@Field("userId") String userId);

    /**
     * 获取差额收益统计信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyDifference/getDifferenceCount.json")
    Observable<BaseEntity<DifferenceEntityBean>> getDifferenceCount(@Field("userId") String userId);

    /**
     * 差额收益奖励明细（详情内容）
     *
     * @param userId
     * @param beginTime
     * @param endTime
     * @param levelId等级id：查询全部的等级：=0
     * @param memberType：排序类型:1=日期 2=级别 3=下单人 4=订单号 5=金额
     * @param sortType：排序规则:升序=1 降序=2
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyDifference/getDifferenceList.json")
    Observable<BaseList<DifferenceItemBean>> getDifferenceList(@Field("userId") String userId,
                                                               @Field("beginTime") String beginTime,
                                                               @Field("endTime") String endTime,
                                                               @Field("levelId") String levelId,
                                                               @Field("sortType") int memberType,
                                                               @Field("sortFlag") int sortType,
                                                               @Field("pageNum") int pageNum);

    /**
     * 获取业绩统计信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyAchievement/yearHistoryYearAchievement.json")
    Observable<BaseList<PerformanceBean>> yearHistoryYearAchievement(@Field("userId") String userId,
                                                                     @Field("pageNum") int pageNum);

    /**
     * 年度分红详情内容（详情内容）
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyAchievement/getYearBonus.json")
    Observable<BaseEntity<YearBonusBean>> getYearBonus(@Field("userId") String userId);

    /**
     * 获取分页查询消耗分润统计信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyRebate/getRebateCount.json")
    Observable<BaseEntity<RebateEntityBean>> getRebateCount(@Field("userId") String userId);

    /**
     * 消耗分润奖励明细（详情内容）
     *
     * @param userId
     * @param levelId等级id：查询全部的等级：=0
     * @param beginTime
     * @param endTime
     * @param sortType：排序类型:1=日期 2=级别 3=下单人 4=订单号 5=金额
     * @param sortFlag：排序规则:升序=1 降序=2
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyRebate/getRebateList.json")
    Observable<BaseList<OrderReturnItemBean>> getRebateList(@Field("userId") String userId,
                                                            @Field("rebateLevel") int levelType,
                                                            @Field("levelId") String levelId,
                                                            @Field("beginTime") String beginTime,
                                                            @Field("endTime") String endTime,
                                                            @Field("sortType") int type,
                                                            @Field("sortFlag") int order,
                                                            @Field("pageNum") int pageNum);

    /**
     * 获取扶持收益统计信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyRecommend/getRecommendCount.json")
    Observable<BaseEntity<RecommendBean>> getRecommendCount(@Field("userId") String userId);

    /**
     * 推荐奖励明细（详情内容）
     *
     * @param userId
     * @param beginTime
     * @param endTime
     * @param levelId(等级id：查询全部的等级：=0
     * @param sortFlag排序规则:升序=1 降序=2
     * @param sortType排序类型 :1=看整体一区和其他区里面的两个同级
     * @param recommendLevel
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyRecommend/getRecommendList.json")
    Observable<BaseList<OrderReturnItemBean>> getRecommendList(@Field("userId") String userId,
                                                               @Field("recommendLevel") int recommendLevel,
                                                               @Field("levelId") String levelId,
                                                               @Field("beginTime") String beginTime,
                                                               @Field("endTime") String endTime,
                                                               @Field("sortType") int sortType,
                                                               @Field("sortFlag") int sortFlag,
                                                               @Field("pageNum") int pageNum);

    /**
     * 获取奖金发放（支出）
     *
     * @param userId
     * @param beginTime
     * @param endTime
     * @param levelId
     * @param sortFlag
     * @param sortType
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyRebate/getExpenditureRebateList.json")
    Observable<BaseList<BonusDisburseBean>> getExpenditureRebateList(@Field("userId") String userId,
                                                                     @Field("levelId") String beginTime,
                                                                     @Field("beginTime") String endTime,
                                                                     @Field("endTime") String levelId,
                                                                     @Field("sortType") int sortFlag,
                                                                     @Field("sortFlag") int sortType,
                                                                     @Field("pageNum") int pageNum);

    /**
     * 获取扶持奖励统计信息
     *
     * @param userId
     * @param beginTime
     * @param endTime
     * @param levelId(等级id：查询全部的等级：=0
     * @param sortFlag排序规则:升序=1 降序=2
     * @param sortType排序类型 :1=看整体一区和其他区里面的两个同级
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyRecommend/getExpenditureRecommendList.json")
    Observable<BaseList<BonusDisburseBean>> getExpenditureRecommendList(@Field("userId") String userId,
                                                                        @Field("levelId") String beginTime,
                                                                        @Field("beginTime") String endTime,
                                                                        @Field("endTime") String levelId,
                                                                        @Field("sortType") int sortFlag,
                                                                        @Field("sortFlag") int sortType,
                                                                        @Field("pageNum") int pageNum);

    /**
     * 获取消息类型
     *
     * @return
     */
    @POST("v1/message/getMessageType.json")
    Observable<BaseList<MessageTypeBean>> httpGetMessageType();

    /**
     * 获取消息列表
     *
     * @param userId
     * @param typeId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("v1/message/getMessageList.json")
    Observable<BaseList<NoticeItemBean>> httGetMessageList(@Field("userId") String userId,
                                                           @Field("typeId") String typeId,
                                                           @Field("pageNum") int pageNum,
                                                           @Field("pageSize") int pageSize);

    /**
     * 所有素材分类
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/mediaCategory/getCategory.json")
    Observable<BaseList<MatterClassifyBean>> httpGetCategory(@Field("parentId") String parentId);

    /**
     * 素材列表
     *
     * @param userId
     * @param cat1Id
     * @param cat2Id
     * @param cat3Id
     * @param pageNum
     * @param pageSize
     * @param sort       0-最新 1-热门 2-即将到期
     * @param type       素材类型
     * @param searchKeys 搜索关键字
     * @return
     */
    @FormUrlEncoded
    @POST("v1/mediaInfo/list.json")
    Observable<BaseList<MatterItemBean>> httpGetMaterList(@Field("userId") String userId,
                                                          @Field("categoryIdOne") String cat1Id,
                                                          @Field("categoryIdTwo") String cat2Id,
                                                          @Field("categoryIdThree") String cat3Id,
                                                          @Field("pageNum") int pageNum,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("sortType") String sort,
                                                          @Field("mediaTypes") String type,
                                                          @Field("searchKeyWord") String searchKeys);

    /**
     * 我的收藏
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("v1/mediaInfo/myCollectList.json")
    Observable<BaseList<MatterItemBean>> httpGetMyFavoriteMatterList(@Field("userId") String userId,
                                                                     @Field("pageNum") int pageNum,
                                                                     @Field("pageSize") int pageSize);

    /**
     * 收藏状态更改
     *
     * @param userId
     * @param mediaId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/mediaInfo/collect.json")
    Observable<BaseModel> httpMatterCollect(@Field("userId") String userId,
                                            @Field("mediaId") String mediaId,
                                            @Field("flag") String flag);

    //素材分享次数
    @FormUrlEncoded
    @POST("v1/mediaInfo/shareMediaNum.json")
    Observable<BaseModel> shareMediaNum(@Field("id") String id);

    /**
     * Sends an SMS code through the v2 path, with type declared as an int, so the key is always
     * present in the form. In getSmsCode, type is a String and is left out when null. Both methods
     * return a bare BaseModel.
     */
    @FormUrlEncoded
    @POST("v2/sms/sendSmsCodeNew.json")
    Observable<BaseModel> sendSmsCodeNew(@Field("phone") String phone, @Field("type") int type);

    /**
     * 绑定团队用户
     *
     * @param fromUserId
     * @param levelId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyInvitationCode/agencyToTemporary.json")
    Observable<BaseModel> agencyToTemporary(@Field("userId") String fromUserId,
                                            @Field("agencyLevelId") String levelId,
                                            @Field("agencyId") String userId);

    /**
     * 生成邀请码
     *
     * @param userId
     * @param agencyLevelId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyInvitationCode/createInvitationCode.json")
    Observable<BaseEntity<InvitationCodeBean>> createInvitationCode(@Field("userId") String userId,
                                                                    @Field("agencyLevelId") String agencyLevelId);

    /**
     * 校验邀请码
     *
     * @param userId
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("v1/agencyInvitationCode/checkInvitationCode.json")
    Observable<BaseEntity<InvitationCodeBean>> checkInvitationCode(@Field("userId") String userId,
                                                                   @Field("code") String code);

    /**
     * Checks a user's temporary invitation state using only userId. It returns the same
     * BaseEntity<InvitationCodeBean> as createInvitationCode, checkInvitationCode and
     * upGradeToTemporary, so one parser for the invitation payload serves all four calls.
     */
    @FormUrlEncoded
    @POST("v1/agencyInvitationCode/checkInvitationTemporary.json")
    Observable<BaseEntity<InvitationCodeBean>> checkInvitationTemporary(@Field("userId") String userId);

    /**
     * Posts userId and an invitation code to the upGradeToTemporary path. It has the same fields
     * and result type as checkInvitationCode, so the two declarations differ only in their path.
     * The method chosen is therefore the only thing that decides which server operation runs with
     * that code.
     */
    @FormUrlEncoded
    @POST("v1/agencyInvitationCode/upGradeToTemporary.json")
    Observable<BaseEntity<InvitationCodeBean>> upGradeToTemporary(@Field("userId") String userId,
                                                                  @Field("code") String code);

    /**
     * 获取我的团队用户（用户查询）
     *
     * @param userId
     * @param isDirectMember团队成员类型:0=直属会员 1 =非直属
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/getAgencyTeamNumberByAgency.json")
    Observable<BaseList<TeamMemberItemBean>> getAgencyTeamNumberByAgency(@Field("userId") String userId,
                                                                         @Field("isDirect") int isDirectMember,
                                                                         @Field("pageNum") int pageNum);

    /**
     * 进入页面获取团队（商家会员数量）
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/getAgencyTeamNumberCount.json")
    Observable<BaseEntity<TeamEntityBean>> getAgencyTeamNumberCount(@Field("userId") String userId);

    /**
     * 获取我的团队用户列表
     *
     * @param userId
     * @param isDirectMember
     * @param userName
     * @param levelId
     * @param sortType
     * @param sortFlag
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/getAgencyTeamNumberList.json")
    Observable<BaseList<TeamMemberItemBean>> getAgencyTeamNumberList(@Field("userId") String userId,
                                                                     @Field("isDirect") int isDirectMember,
                                                                     @Field("userName") String userName,
                                                                     @Field("levelId") String levelId,
                                                                     @Field("sortType") int sortType,
                                                                     @Field("sortFlag") int sortFlag,
                                                                     @Field("pageNum") int pageNum);

    /**
     * 查询我的业绩（详情内容）
     *
     * @param userId
     * @param isDirectMember团队成员类型:0=直属会员 1=非直属会员 2=全部
     * @param userName
     * @param levelId（等级id：查询全部的等级：=0）
     * @param sortType排序类型:1=创建事件 2=等级
     * @param sortFlag排序规则 :升序=1 降序=2
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/getTeamAchievementList.json")
    Observable<BaseList<TeamMemberItemBean>> getTeamAchievementList(@Field("userId") String userId,
                                                                    @Field("isDirect") int isDirectMember,
                                                                    @Field("userName") String userName,
                                                                    @Field("levelId") String levelId,
                                                                    @Field("sortType") int sortType,
                                                                    @Field("sortFlag") int sortFlag,
                                                                    @Field("pageNum") int pageNum);

    /**
     * 进入页面查询我的业绩(商家业绩 订单)
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/getTeamAchievementCount.json")
    Observable<BaseEntity<TeamEntityBean>> getTeamAchievementCount(@Field("userId") String userId);

    /**
     * 查询代理订单列表
     *
     * @param userId
     * @param profitUserId（分润人id）
     * @param searchKey（订单（商品）名称）
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/getAgencyOrderList.json")
    Observable<BaseList<BeOrderList>> getAgencyOrderList(@Field("userId") String userId,
                                                         @Field("profitUserId") String profitUserId,
                                                         @Field("searchKey") String searchKey,
                                                         @Field("pageNum") int pageNum);

    /**
     * 查看代理订单详情
     *
     * @param userId
     * @param profitUserId（分润人id）
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/getAgencyOrderDetail.json")
    Observable<BaseEntity<BeOrderDetail>> getAgencyOrderDetail(@Field("userId") String userId,
                                                               @Field("profitUserId") String profitUserId,
                                                               @Field("orderId") String orderId);

    /**
     * 查询代理商详细
     *
     * @param userId
     * @param isDirect0直属1间推
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/getAgencyDetail.json")
    Observable<BaseEntity<TeamAgencyBean>> getAgencyDetail(@Field("userId") String userId,
                                                           @Field("isDirect") int isDirect);

    /**
     * 奖励统计（分润）
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/userCommissionRecord/getCommissionCount.json")
    Observable<BaseEntity<MyRebateBean>> getCommissionCount(@Field("userId") String userId);

    /**
     * 奖励明细（分润）
     *
     * @param userId
     * @param commissionLevel（即方案级别，总共 4 级，值分别为 1~4）
     * @param sortType
     * @param searchKey（订单（商品）名称/订单号）
     * @param isHideData
     * @param pageSize
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/userCommissionRecord/getCommissionList.json")
    Observable<BaseList<RebateFriendBean>> getCommissionList(@Field("userId") String userId,
                                                             @Field("commissionLevel") String commissionLevel,
                                                             @Field("sortType") int sortType,
                                                             @Field("sortFlag") int sortFlag,
                                                             @Field("searchKey") String searchKey,
                                                             @Field("isHideData") String isHideData,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("pageNum") int pageNum);

    /**
     * 奖励明细详情（分润）
     *
     * @param userId
     * @param profitUserId（分润人）
     * @param commissionLevel
     * @return
     */
    @FormUrlEncoded
    @POST("v1/userCommissionRecord/getCommissionDetail.json")
    Observable<BaseEntity<RebateFriendDetailsBean>> getCommissionDetail(@Field("userId") String userId,
                                                                        @Field("profitUserId") String profitUserId,
                                                                        @Field("commissionLevel") String commissionLevel);

    /**
     * 奖励明细订单列表（分润）
     *
     * @param userId
     * @param profitUserId（分润人）
     * @param orderType（订单类型0代表商品订单，1代表服务订单）
     * @param searchKey
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("v1/userCommissionRecord/getCommissionOrderList.json")
    Observable<BaseList<BeOrderList>> getCommissionOrderList(@Field("userId") String userId,
                                                             @Field("profitUserId") String profitUserId,
                                                             @Field("orderType") String orderType,
                                                             @Field("searchKey") String searchKey,
                                                             @Field("pageNum") int pageNum);

    /**
     * 奖励明细订单详情
     *
     * @param userId
     * @param profitUserId（分润人）
     * @param orderType（订单类型0代表商品订单，1代表服务订单）
     * @param orderId（订单id）
     * @return
     */
    @FormUrlEncoded
    @POST("v1/userCommissionRecord/getCommissionOrderDetail.json")
    Observable<BaseEntity<BeOrderDetail>> getCommissionOrderDetail(@Field("userId") String userId,
                                                                   @Field("profitUserId") String profitUserId,
                                                                   @Field("orderType") String orderType,
                                                                   @Field("orderId") String orderId);

    //用户证书列表
    @FormUrlEncoded
    @POST("v1/userCertificate/getCertificateList.json")
    Observable<BaseList<CertificateBean>> getCertificateList(@Field("userId") String userId);

    /**
     * Lists inspection records for userId, paged by pageNum, with addUserId sent as its own key.
     * Both ids are Strings in a fixed order, addUserId first, so reversing them compiles. pageNum
     * is a primitive and is always present. Results arrive as BaseList<InspectionBean>.
     */
    @FormUrlEncoded
    @POST("v1/zjbRecord/recordList.json")
    Observable<BaseList<InspectionBean>> userRecordList(@Field("addUserId") String addUserId, @Field("userId") String userId,
                                                        @Field("pageNum") int pageNum);

    /**
     * Loads index data for the inspection screen, keyed only by userId. Its
     * BaseEntity<InspectionIndexBean> reply is the same type that both createRecord overloads and
     * getInspectionRecordDetail return, so a newly created record and a loaded one share one
     * model.
     */
    @FormUrlEncoded
    @POST("v1/zjbRecord/getIndexData.json")
    Observable<BaseEntity<InspectionIndexBean>> getInspectionIndexData(@Field("userId") String userId);

    @POST("v1/zjbRecord/allSymptomList.json")
    Observable<BaseList<SymptomsClassifyBean>> allSymptomList();

    /**
     * The form-encoded overload of createRecord, with eleven String fields; any field passed as
     * null is dropped from the form. Measurements such as weight, height, age, bloodSugar,
     * bloodPressure and waist are plain strings, so units and number formatting are left entirely
     * to the caller. symptomListStr carries the selected symptoms flattened into one string. The
     * overload that takes a RequestBody posts to the same path as JSON instead.
     */
    @FormUrlEncoded
    @POST("v1/zjbRecord/createRecord.json")
    Observable<BaseEntity<InspectionIndexBean>> createRecord(@Field("userId") String userId,
                                                             @Field("symptomListStr") String symptomListStr,
                                                             @Field("userName") String userName,
                                                             @Field("weight") String weight,
                                                             @Field("height") String height,
                                                             @Field("sex") String sex,
                                                             @Field("age") String age,
                                                             @Field("bloodSugar") String bloodSugar,
                                                             @Field("bloodPressure") String bloodPressure,
                                                             @Field("waist") String waist,
                                                             @Field("recommendUserId") String recommendUserId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/zjbRecord/createRecord.json")
    Observable<BaseEntity<InspectionIndexBean>> createRecord(
            @Body RequestBody requestBody);

    /**
     * Posts a suggestion tied to a symptom. The parameter named addUserId is sent under the key
     * userId, so the first positional argument is what the server receives as the user. content
     * and symptomId follow in that order, and a null symptomId leaves that key out.
     */
    @FormUrlEncoded
    @POST("v1/zjbRecord/releaseSuggest.json")
    Observable<BaseModel> releaseSuggest(@Field("userId") String addUserId,
                                         @Field("content") String content,
                                         @Field("symptomId") String symptomId);

    /**
     * 查看供电报告
     */
    @FormUrlEncoded
    @POST("v1/zjbRecord/getRecordDetail.json")
    Observable<BaseEntity<InspectionIndexBean>> getInspectionRecordDetail(@Field("userId") String userId,
                                                                          @Field("recordId") String recordId);

    /**
     * 诊脉比对
     */
    @FormUrlEncoded
    @POST("v1/zjbRecord/recordCompare.json")
    Observable<BaseEntity<InspectionContrastBean>> recordCompare(@Field("recordId") String recordId,
                                                                 @Field("compareId") String compareId);

    /**
     * 添加Ai诊脉好友
     */
    @FormUrlEncoded
    @POST("v1/zjbRecord/friendList.json")
    Observable<BaseList<TeamMemberItemBean>> getFriendList(@Field("userId") String userId,
                                                           @Field("searchKeyWord") String searchKeyWord,
                                                           @Field("pageNum") int pageNum);


    //获取语音词库
    @POST("v1/voiceLexicon/list.json")
    Observable<BaseList<BeVoiceLexicon>> getViiceLexicon();

    /**
     * Sends a caller-built JSON RequestBody to an admin goods path and reads the reply as
     * BaseList<BeGoods>. The search criteria live entirely in the body, so this declaration fixes
     * only the path and the JSON content type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/goods/admin/getShopGoodsPageBySoundsGoods.json")
    Observable<BaseList<BeGoods>> getGoodsDetailInfo(@Body RequestBody route);

    //根据储位查询商品-云仓默认重新解绑云仓商品 并且把当前拣货换成商品
    @POST("v1/cloudWarehouse/changeGoodsFlag.json")
    Observable<BaseEntity<BaseDefault>> changeGoodsFlag();

    /**
     * Lists cloud-warehouse orders for a user, filtered by a String status that is dropped when
     * null and paged by an int pageNum that is always sent. The results use the same BeOrderList
     * bean as the client and agency order lists.
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/getCloudOrderList.json")
    Observable<BaseList<BeOrderList>> getCloudOrderList(@Field("userId") String userId,
                                                        @Field("status") String status,
                                                        @Field("pageNum") int pageNum);

    /**
     * Lists take-goods orders from the cloud warehouse, paged by pageNum only; it has no status
     * filter, unlike getCloudOrderList. The results use the same BeOrderList bean, so both lists
     * can share one item model.
     */
    @FormUrlEncoded
    @POST("v1/cloudWarehouse/getCloudTakeGoodsOrderList.json")
    Observable<BaseList<BeOrderList>> getCloudTakeGoodsOrderList(@Field("userId") String userId,
                                                                 @Field("pageNum") int pageNum);

    //售后服务
    @FormUrlEncoded
    @POST("v1/orderRefundApply/client/getOrderRefundApply.json")
    Observable<BaseList<OrderSalesReturnBean>> httpDetOrderRefundApply(@Field("userId") String userId,
                                                                       @Field("pageNum") int pageNum);

}
