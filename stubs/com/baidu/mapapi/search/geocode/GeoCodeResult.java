/* Stand-in for the Baidu Map SDK's GeoCodeResult (not served): type only, the app creates no geocoder. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private GeoCodeResult() {
    }
}
