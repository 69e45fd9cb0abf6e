/*
 * Holds integer tags that tell a presenter callback which request it belongs to. The static
 * constants can be read without an instance, while the rest are instance fields and need a
 * PresenterFlag object.
 */
package com.valbevik.xdy.agency.http;

/**
 * 定义Presenter标识方法功能
 */
public class PresenterFlag {
    public static final int flag_password_code=300;     //6.校验密码
    public static final int flag_password_correct=301;     //6.密码正确

    public static final int flag_agency_code1=401;     //代办
    public static final int flag_agency_code2=402;     //推荐代办
    public static final int flag_agency_code3=403;     //广告页面
    public static final int flag_agency_code4=404;     //工作室代办查询
    /**
     * flag_default is the initial state and is also the value used when a request fails.
     */
    public final int flag_default = 0; //默认表示最初始的状态,当请求失败时使用
    public final int flag_code1 = 1; //密码登陆
    public final int flag_code2 = 2; //手机注册
    public final int flag_code3 = 3; //设置密码
    public final int flag_code4 = 4; //栏目
    public final int flag_code5 = 5; //提交信息
    public final int flag_code6 = 6;
    public final int flag_code7 = 7;
    public final int flag_code8 = 8;
    public final int flag_code9 = 9;

    public final int flag_code_list = 10; //栏目列表
    public final int flag_code_list1 = 11; //代理商订单列表
    public final int flag_code_list2 = 12; //记录代理商订单数量
    public final int flag_code_list3 = 13;
    public static final int flag_entity = 210;

    public final int flag_img = 101; //图片上传
    public final int flag_add = 201; //新增
    public final int flag_edit = 202; //编辑
    public final int flag_delete = 203; //删除
    public final int flag_check = 204;
    public final int flag_list = 205; //获取列表
    public final int flag_ok=206;   //订单确认
    public final int flag_order = 207;
    public final int flag_update=208;
    public final int flag_order_return = 208;

    public final int flag_list_code = 400; //栏目
    public final int flag_list_code1 = 401; //栏目列表
    public final int flag_list_code2 = 402; //栏目列表

    public final int flag_public_code1 = 21; //公共字段上传
    public final int flag_public_code2 = 22; //公共字段上传
    public final int flag_public_code_list = 30; //公共字段列表

    public final int flag_sms = 99; //获取短信验证码
    public final int flag_check_sms = 98; //校验短信验证码

    /**
     * These short-named fields repeat values that other names here already use. Several values,
     * such as 208, 206, 203, 401 and 402, appear under more than one name, so a handler that
     * switches on the value alone can't tell those names apart.
     */
    public final int _0 = 0, _1 = 1, _10 = 10, _210 = 210;
    public final int FLAG203_DELETE_COLLECT = 203; //取消收藏
    public final int FLAG208_ADD_COLLECT = 208; //收藏
    public final int ADD_CART_GOODS_206 = 206; //加入购物车

}
