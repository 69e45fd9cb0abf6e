package com.valbevik.xdy.agency.ui.map.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.ui.map.BeMapPlanning;
import com.valbevik.xdy.agency.util.AppInstalledUtils;
import com.valbevik.xdy.agency.util.MapJumpUtils;

/**
 * 导航：列出手机上已安装的地图（高德、百度、腾讯），点击后在该地图中规划起点到终点的驾车路线。
 * BeMapPlanning 中是百度坐标（bd09ll），高德、腾讯使用前先转成国测局坐标（gcj02）。
 */
public class NavigationDialog extends Dialog {
    private BeMapPlanning planning;

    public NavigationDialog(Context context, BeMapPlanning planning) {
        super(context, R.style.ActionSheetDialogStyle);
        this.planning = planning;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_navigation, null);
        boolean gaoDe = AppInstalledUtils.isGaoDeMapInstalled(context);
        boolean baiDu = AppInstalledUtils.isBaiDuMapInstalled(context);
        boolean tengXun = AppInstalledUtils.isTengXunMapInstalled(context);
        view.findViewById(R.id.tv_gaode).setVisibility(gaoDe ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_baidu).setVisibility(baiDu ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_tengxun).setVisibility(tengXun ? View.VISIBLE : View.GONE);
        // 没有安装任何地图时只显示提示
        view.findViewById(R.id.tv_no_map).setVisibility(gaoDe || baiDu || tengXun ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_gaode).setOnClickListener(onClick);
        view.findViewById(R.id.tv_baidu).setOnClickListener(onClick);
        view.findViewById(R.id.tv_tengxun).setOnClickListener(onClick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(onClick);
        setContentView(view);
    }

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = getContext();
            switch (v.getId()) {
                case R.id.tv_gaode: {
                    double[] start = bd09ToGcj02(planning.startLat, planning.startLon);
                    double[] end = bd09ToGcj02(planning.endLat, planning.endLon);
                    MapJumpUtils.toGaoDeRoute(context, context.getPackageName(), "", "" + start[0], "" + start[1], planning.startName,
                            "", "" + end[0], "" + end[1], planning.endName, "0", "0");
                    break;
                }
                case R.id.tv_baidu:
                    MapJumpUtils.toBaiDuDirection(context,
                            "name:" + planning.startName + "|latlng:" + planning.startLat + "," + planning.startLon,
                            "name:" + planning.endName + "|latlng:" + planning.endLat + "," + planning.endLon,
                            "driving", "", "", "", "", "", "", "bd09ll");
                    break;
                case R.id.tv_tengxun: {
                    double[] start = bd09ToGcj02(planning.startLat, planning.startLon);
                    double[] end = bd09ToGcj02(planning.endLat, planning.endLon);
                    MapJumpUtils.toTenCent(context, "drive", planning.startName, start[0] + "," + start[1],
                            planning.endName, end[0] + "," + end[1]);
                    break;
                }
            }
            dismiss();
        }
    };

    /**
     * 百度坐标转国测局坐标，返回 {纬度, 经度}
     */
    private static double[] bd09ToGcj02(double lat, double lon) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
