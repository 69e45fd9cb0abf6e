/* Stand-in for the iFlytek speech SDK's SpeechError, which is not served: only the members this app calls. */
package com.iflytek.cloud;

/**
 * 识别错误：错误码和说明。
 */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    /** 说明文字；withCode 为 true 时带上错误码。 */
    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
