/*
 * Maps a payment result code string to a Chinese message through a chain of exact string
 * comparisons, and any unmatched code gives "未知错误". The code must not be null, because the first
 * comparison calls equals on it.
 */
package com.valbevik.xdy.agency.ui.pay;

public class PayCode {
    public String getCode(String code){
        String result;
        if (code.equals("4000")) {
            result = "订单支付失败";
        }
        else if(code.equals("6001")){
            result = "取消支付";
        }
        else if(code.equals("6002")){
            result = "网络连接错误";
        }
        else if(code.equals("9000")){
            result = "支付成功";
        }
        else if(code.equals("8000")){
            result = "等待确认";
        }
        else if(code.equals("-4")){
            result = "认证被否决";
        }
        else if(code.equals("-3")){
            result = "发送失败";
        }
        else if(code.equals("-1")){
            result = "一般错误";
        }
        else if(code.equals("1")){
            result = "启动微信失败";
        }
        else{
            result = "未知错误";
        }
        return result;
    }
}
