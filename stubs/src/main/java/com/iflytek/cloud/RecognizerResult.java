/* Stand-in for the iFlytek speech SDK's RecognizerResult, which is not served: only the member this app calls. */
package com.iflytek.cloud;

/**
 * 一段识别结果（JSON 文本）。
 */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
