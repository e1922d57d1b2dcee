/* Stand-in for the Baidu Map SDK's PoiSearch (not served). No place data can be had here, so a search answers
 * from its input only: one PoiInfo named by the keyword, in the asked city, at the device's last known location
 * (from the Baidu Location stand-in; no location when the device has none), or RESULT_NOT_FOUND for an empty
 * keyword. The result reaches the listener on the main looper, after the location report; after destroy()
 * nothing is delivered. */
package com.baidu.mapapi.search.poi;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;

public class PoiSearch {
    OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        LocationClient client = new LocationClient(SDKInitializer.getContext());
        client.registerLocationListener(new PoiLocationListener(this, option, client));
        client.start();
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
