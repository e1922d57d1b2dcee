/*
 * Turns Baidu map search callbacks into messages posted to the Handler passed to the constructor.
 * A POI search yields an Address array sent with what 20 under the bundle key "addrs". A driving
 * route search yields a distance sent with what 40 as a Double in obj. The POI detail, geocoding,
 * transit and walking callbacks do nothing, and with a null handler results are built but never
 * delivered.
 */
package com.selvifen.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.selvifen.model.Address;
import com.selvifen.util.Logger;

import java.util.List;

/**
 * 地图搜索回调
 */
public class AddrSearchListener implements OnGetPoiSearchResultListener, OnGetGeoCoderResultListener, OnGetRoutePlanResultListener {

    /**
     * Receives every result message; it may be null, in which case nothing is sent.
     */
    private Handler callbackHandler = null;

    public AddrSearchListener(Handler handler) {
        this.callbackHandler = handler;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or RESULT_NOT_FOUND sends no message at all, while any other error still
        // sends what 20 with a null array.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        // Stays null unless the search succeeded with at least one POI, so the receiver can get a
        // null "addrs" value.
        Address[] addrs = null;
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiInfos = result.getAllPoi();
            if (poiInfos != null && poiInfos.size() > 0) {
                addrs = new Address[poiInfos.size()];
                for (int i = 0; i < poiInfos.size(); i++) {
                    PoiInfo poiInfo = result.getAllPoi().get(i);
                    // The POI name becomes the address and the POI address becomes addrString;
                    // coordinates are copied only when the POI has a location.
                    Address addr = new Address();
                    addr.setCity(poiInfo.city);
                    addr.setAddress(poiInfo.name);
                    addr.setAddrString(poiInfo.address);
                    if (poiInfo.location != null) {
                        addr.setLatitude(poiInfo.location.latitude);
                        addr.setLongitude(poiInfo.location.longitude);
                    }
                    Logger.d("poisearch", Address.toString(addr));
                    addrs[i] = addr;
                }
            }
        }

        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            List<CityInfo> cityInfoList = result.getSuggestCityList();
            for (CityInfo info : cityInfoList) {
                String city = info.city;
            }
        }

        Message msg = new Message();
        msg.what = 20;
        Bundle data = new Bundle();
        data.putSerializable("addrs", addrs);
        msg.setData(data);
        if (callbackHandler != null) {
            callbackHandler.sendMessage(msg);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Distance stays 0 for a null result or any error, including AMBIGUOUS_ROURE_ADDR, so a 0
        // also stands for no route.
        double distance = 0;
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            distance = 0;
        }
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            distance = 0;
        }
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is used, and its distance is divided by 1000.0, so 12345
            // becomes 12.345.
            DrivingRouteLine routeLine = result.getRouteLines().get(0);
            distance = routeLine.getDistance() / 1000.0;
        }
        if (callbackHandler != null) {
            // The double is autoboxed into obj as a Double, and obtainMessage runs only after the
            // handler is known to be non-null.
            Message msg = callbackHandler.obtainMessage();
            msg.what = 40;
            msg.obj = distance;
            callbackHandler.sendMessage(msg);
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

}
