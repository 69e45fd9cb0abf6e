/* Stand-in for the Baidu location SDK's BDLocationListener, which is not served: the one callback this app implements. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
