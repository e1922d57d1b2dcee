package com.selvifen.map;

import java.text.DecimalFormat;

public class MapUtil {


    /**
     *  计算两点间的距离
     * @param long1 点1的经度
     * @param lat1 点1的纬度
     * @param long2 点2的经度
     * @param lat2 点2的纬度
     * @return 两点间的距离, 单位：米  
     */
    public static long calculateDistance(double long1, double lat1, double long2, double lat2) {
        
        DecimalFormat df = new DecimalFormat("0.000000");
        
        double cLong = 0;
        double cLat = 0;
        
        // A zero value counts as unset, so that axis adds nothing to the distance.
        if (long1 != 0 && long2 != 0) {
            cLong = Double.parseDouble(df.format(long1 - long2)); // 两点经度之差
        }
        
        if (lat1 != 0 && lat2 != 0) {
            cLat = Double.parseDouble(df.format(lat1 - lat2));   // 两点纬度之差
        }
        
        double distance = Math.sqrt(Math.pow(cLong * Math.cos(Math.toRadians((lat1 + lat2) / 2)), 2) + Math.pow(cLat, 2));    // 两点间距离公式
        
        return Math.round(distance * 111.11 * 1000); // 转换为米
    }
}
