/* Stand-in for the Baidu Location SDK's BDLocation (not served): a fix from Android's LocationManager,
 * its coordinates as the device gives them (no bd09ll conversion), with the city and the address that Baidu's
 * reverse geocoding gives (CityCentres: the nearest city centre; null far from all). The street stays null. */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String[] city;

    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
        city = CityCentres.near(latitude, longitude);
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
        return city == null ? null : city[0];
    }

    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return city == null ? null : city[1];
    }
}
