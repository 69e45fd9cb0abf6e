package com.valbevik.xdy.agency.ui.pay.plat.zfb;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的结果：resultStatus 为 "9000" 表示支付成功，memo 为说明文字。
 */
public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
