/*
 * Wallet summary with the draw amount and wallet amount kept as preformatted strings.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;

public class BeWallet {

    private String drawAmountFmt;
    private String id;
    private String walletAmountFmt;

    public String getDrawAmountFmt() {
        return drawAmountFmt;
    }

    public String getId() {
        return id;
    }

    public String getWalletAmountFmt() {
        return walletAmountFmt;
    }

    /**
     * Runs the already formatted wallet amount through ParseUtil.format again and returns the
     * result as a string.
     */
    public String getWalletAmountFmtDouble() {
        return ParseUtil.format(walletAmountFmt);
    }
}
