/* Part of the Baidu Location SDK stand-in (not served): the reverse geocoding that Baidu's location server does for a
 * fix, here over a small table of city centres: a fix gets the city and the address of the nearest centre, or none
 * when no centre is near. */
package com.baidu.location;

import android.location.Location;

class CityCentres {
    /** how far from a city's centre a fix still counts as in that city (GUESS: the SDK names no figure) */
    static final double CITY_RADIUS_KM = 60.0;
    /** city, address of its centre, latitude, longitude */
    private static final String[][] CENTRES = {
            {"北京市", "北京市东城区东长安街", "39.9087", "116.3975"},
            {"天津市", "天津市和平区南京路", "39.1255", "117.1901"},
            {"廊坊市", "廊坊市广阳区新华路", "39.5380", "116.6837"},
            {"石家庄市", "石家庄市长安区中山东路", "38.0428", "114.5149"},
            {"上海市", "上海市黄浦区人民大道", "31.2304", "121.4737"},
            {"广州市", "广州市越秀区府前路", "23.1291", "113.2644"},
            {"深圳市", "深圳市福田区福中三路", "22.5431", "114.0579"}};

    private CityCentres() {
    }

    /** the city and the address of the centre nearest this point, or null when none is within CITY_RADIUS_KM */
    static String[] near(double latitude, double longitude) {
        String[] nearest = null;
        float nearestMetres = (float) (CITY_RADIUS_KM * 1000);
        float[] metres = new float[1];
        for (String[] centre : CENTRES) {
            Location.distanceBetween(latitude, longitude, Double.parseDouble(centre[2]), Double.parseDouble(centre[3]), metres);
            if (metres[0] <= nearestMetres) {
                nearest = centre;
                nearestMetres = metres[0];
            }
        }
        return nearest;
    }
}
