/*
 * Callback for a nearby-place lookup by coordinates on the address selection screen. On success
 * the response is parsed into a Result, and the result's city is stored as the activity's
 * pendingKeyword. When places come back, the nearby list is shown with them; when the list is null
 * or empty, poiList is cleared and the address text view is shown instead. A null result, a JSON
 * syntax error and the failure callback all leave the screen as it was.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.Result;
import com.selvifen.util.LogUtil2;

import java.util.List;

import com.google.gson.JsonSyntaxException;

/**
 * 根据经纬度获取当前城市附近标志任务回调
 */
class PoiResultCallback implements ResultCallback {

    final AddrSelectActivity activity;

    PoiResultCallback(AddrSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String httpResponse) {
        try {
            // The log call also post-increments the static LocationService.errorCount, so each
            // successful response bumps that counter.
            LogUtil2.log("", " ++++----------api.map.baidu.com/geocoder/v2/------------" + LocationService.errorCount++);
            final Result result = ResponseParser.parseResult(httpResponse);
            final List poiList;
            if (null != result) {
                poiList = result.pois;
                activity.pendingKeyword = result.city;
                // Both branches switch off searchResultList, so only one of the nearby list and
                // the address text stays visible.
                if (null != poiList && poiList.size() > 0) {
                    activity.containerLayout.setVisibility(View.VISIBLE);
                    activity.mapAddressList.setVisibility(View.VISIBLE);
                    activity.searchResultList.setVisibility(View.GONE);
                    activity.addressTextView.setVisibility(View.GONE);
                    activity.poiList = poiList;
                    activity.updateAdapter();
                } else {
                    activity.poiList = null;
                    activity.mapAddressList.setVisibility(View.GONE);
                    activity.searchResultList.setVisibility(View.GONE);
                    activity.addressTextView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JsonSyntaxException e) {

        }
    }

    @Override
    public void onFailure(Throwable error, String response) {

    }
}
