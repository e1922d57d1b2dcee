/* Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (not served): type only, the app creates no geocoder. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private ReverseGeoCodeResult() {
    }
}
