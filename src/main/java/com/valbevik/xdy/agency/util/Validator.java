package com.valbevik.xdy.agency.util;

import java.util.regex.Pattern;

/**
 * 描述：身份证号、银行卡号校验
 */
public class Validator {

    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /**
     * 18 位身份证号（含末位校验码），末位 x 不分大小写；15 位老号码只校验格式
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (Pattern.matches("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$", id)) {
            return true;
        }
        if (!Pattern.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9X]$", id)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
        }
        return ID_CHECK.charAt(sum % 11) == id.charAt(17);
    }

    /**
     * 银行卡号：12-19 位数字，通过 Luhn 校验
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String no = cardNo.replace(" ", "");
        if (!Pattern.matches("^\\d{12,19}$", no)) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = no.length() - 1; i >= 0; i--) {
            int n = no.charAt(i) - '0';
            if (doubled) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
