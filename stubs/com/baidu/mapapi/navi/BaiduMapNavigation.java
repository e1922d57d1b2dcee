/* Stand-in for the Baidu Map SDK's BaiduMapNavigation (not served): as the real one, it hands the navigation
 * on to the Baidu map app (package com.baidu.BaiduMap) with an Intent, here through the app's documented
 * URI "baidumap://map/direction" (driving, bd09ll points). The caller checks that the app is installed. */
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {
    private BaiduMapNavigation() {
    }

    public static boolean openBaiduMapNavi(NaviParaOption option, Context context) {
        Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("direction")
                .appendQueryParameter("origin", place(option.startName, option.startPoint))
                .appendQueryParameter("destination", place(option.endName, option.endPoint))
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName()).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
        return true;
    }

    private static String place(String name, LatLng point) {
        String place = "latlng:" + point.latitude + "," + point.longitude;
        return TextUtils.isEmpty(name) ? place : place + "|name:" + name;
    }
}
