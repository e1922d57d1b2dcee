/* Stand-in for the Baidu Map SDK's MyLocationConfiguration (not served): how the my-location layer
 * looks. The stand-in map draws no such layer, so it keeps nothing. */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        FOLLOWING
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
