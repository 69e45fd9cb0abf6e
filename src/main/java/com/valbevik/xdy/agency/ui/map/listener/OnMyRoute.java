package com.valbevik.xdy.agency.ui.map.listener;

import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * 路线规划结果监听；PathPlanningActivity 只处理驾车和步行两种结果。
 */
public abstract class OnMyRoute implements OnGetRoutePlanResultListener {
}
