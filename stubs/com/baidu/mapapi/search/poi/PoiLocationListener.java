/* Part of the Baidu Map SDK stand-in (not served): takes the one location report that PoiSearch.searchInCity()
 * asked for, answers the search from it and stops the location client. Runs on the main looper. */
package com.baidu.mapapi.search.poi;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

class PoiLocationListener implements BDLocationListener {
    private final PoiSearch search;
    private final PoiCitySearchOption option;
    private final LocationClient client;

    PoiLocationListener(PoiSearch search, PoiCitySearchOption option, LocationClient client) {
        this.search = search;
        this.option = option;
        this.client = client;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        client.stop();
        if (search.listener == null) {
            return;
        }
        if (TextUtils.isEmpty(option.keyword)) {
            search.listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            return;
        }
        PoiInfo poi = new PoiInfo();
        poi.name = option.keyword;
        poi.city = option.city;
        if (location != null) {
            poi.location = new LatLng(location.getLatitude(), location.getLongitude());
        }
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        pois.add(poi);
        search.listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.NO_ERROR, pois));
    }
}
