/* Stand-in for the Baidu Location SDK's BDLocation (not served): a fix from Android's LocationManager,
 * its coordinates as the device gives them (no bd09ll conversion). The address fields stay empty
 * (null): the app asks its own server for places. */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }
}
