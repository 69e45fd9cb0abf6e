/* Stand-in for the Baidu map SDK's BaiduMapAppNotSupportNaviException, which is not served: thrown when no Baidu Map app can take the navigation. */
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
