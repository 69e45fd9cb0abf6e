/*
 * Holds one bank-account record as public string fields, plus one derived label for the account
 * type.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

public class BankDataBean {

    public String id;
    public String areaCode;
    public String areaName;
    public String cardId;
    public String cardName;
    public String certId;
    public String certType;
    public String provCode;
    public String userId;
    public String memberId;
    public String settleAccountId;
    public String provName;
    public String telNo;
    public String gender;
    public String bankAcctType;
    public String bankCode;
    public String bankName;

    /**
     * Returns 对公 (corporate) only when bankAcctType equals "1"; any other value gives 对私
     * (personal).
     */
    public String getBankAcctTypeStr() {
        if (StringUtil.sameStr(bankAcctType, "1")) {
            return "对公";
        } else {
            return "对私";
        }
    }
}
