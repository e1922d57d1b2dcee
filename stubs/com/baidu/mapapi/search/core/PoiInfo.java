/* Stand-in for the Baidu Map SDK's PoiInfo (not served): a place found by a POI search. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
