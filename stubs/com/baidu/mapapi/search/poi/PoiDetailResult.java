/* Stand-in for the Baidu Map SDK's PoiDetailResult (not served): type only, the app asks for no POI details. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    private PoiDetailResult() {
    }
}
