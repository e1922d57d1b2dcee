/* Stand-in for the Baidu Map SDK's OnGetGeoCoderResultListener (not served): type only, the app creates
 * no geocoder (it asks its own server for places). */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
