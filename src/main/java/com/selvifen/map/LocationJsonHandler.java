/*
 * Handles the JSON reply of a coordinate lookup request. It reads the "locations" string, splits
 * it on commas and stores the parts in the helper's latLon array, where index 0 is logged as
 * latitude and index 1 as longitude. A failed request, a missing field or an empty value leaves
 * latLon as it was.
 */
package com.selvifen.map;

import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.selvifen.util.LogUtil2;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回的 locations 字段，保存为经纬度数组
 *
 */
class LocationJsonHandler extends JsonHttpResponseHandler
{
    final MapRouteHelper owner;

    LocationJsonHandler(MapRouteHelper mapRouteHelper)
    {
        super();
        owner = mapRouteHelper;
    }

    /**
     * Failures are ignored, so latLon keeps any earlier value.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
    {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        try
        {
            // getString throws JSONException when the key is absent; the catch below only prints
            // it.
            String locations = response.getString("locations");
            if (!TextUtils.isEmpty(locations))
            {
                // Replaces the whole array; any code that reads latLon afterwards sees the new
                // parts.
                owner.latLon = locations.split(",");
                LogUtil2.log(owner.tag, "gaoDeLat: " + owner.latLon[0] + " gaoDeLng: " + owner.latLon[1]); 
            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
