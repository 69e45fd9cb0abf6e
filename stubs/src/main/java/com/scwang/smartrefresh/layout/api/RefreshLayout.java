/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout, which is not served: the 1.x name over the served 2.x interface, whose members the app calls. */
package com.scwang.smartrefresh.layout.api;

/**
 * 1.x 刷新布局接口：成员全部来自 2.x 的 {@link com.scwang.smart.refresh.layout.api.RefreshLayout}。
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
