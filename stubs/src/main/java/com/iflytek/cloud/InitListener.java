/* Stand-in for the iFlytek speech SDK's InitListener, which is not served: the callback this app implements. */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
