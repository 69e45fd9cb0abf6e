package com.valbevik.xdy.agency.contants;

import android.view.View;

import com.valbevik.xdy.agency.util.StringUtil;

/**
 * 公用的判断方法
 */
public class ConstantMethad {

    /**
     * 按 showMoneyFlag（0：隐藏 1：显示）控制价格控件，隐藏时保留位置
     */
    public static void isShowPrice(String showMoneyFlag, View view) {
        isShowPrice(showMoneyFlag, view, View.INVISIBLE);
    }

    /**
     * @param hide 隐藏时使用的 visibility（View.GONE / View.INVISIBLE）
     */
    public static void isShowPrice(String showMoneyFlag, View view, int hide) {
        view.setVisibility(StringUtil.sameStr("0", showMoneyFlag) ? hide : View.VISIBLE);
    }
}
