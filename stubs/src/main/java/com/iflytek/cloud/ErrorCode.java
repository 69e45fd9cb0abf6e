/* Stand-in for the iFlytek speech SDK's ErrorCode, which is not served: the success code this app compares against, and the code this stand-in reports. */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** 没有语音引擎可用。 */
    public static final int ERROR_ENGINE_NOT_FOUND = -1;
}
