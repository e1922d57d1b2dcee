/* Stand-in for the Baidu Map SDK's PoiResult (not served): the places a POI search found. The stand-in
 * never answers AMBIGUOUS_KEYWORD, so it suggests no cities. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;

    PoiResult(ERRORNO error, List<PoiInfo> pois) {
        this.error = error;
        this.pois = pois;
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public List<CityInfo> getSuggestCityList() {
        return Collections.<CityInfo>emptyList();
    }
}
