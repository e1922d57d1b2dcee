/* Stand-in for the Baidu Map SDK's CityInfo (not served): a city that a POI search suggests. */
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
