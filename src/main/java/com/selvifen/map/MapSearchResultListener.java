/*
 * Turns Baidu map search callbacks into Handler messages for its creator. A driving-route result
 * becomes the first route's distance in kilometres, sent with message code 40. A POI search
 * becomes an Address array in a Bundle under "addrs", sent with code 20. Geocoding, POI detail,
 * transit and walking results are ignored.
 */
package com.selvifen.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.selvifen.model.Address;
import com.selvifen.util.LogUtil2;

import java.util.List;

public class MapSearchResultListener implements OnGetGeoCoderResultListener,
		OnGetPoiSearchResultListener, OnGetRoutePlanResultListener {
	private Handler handler = null;

	public MapSearchResultListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// The distance stays 0 unless the search succeeded, so a failed or ambiguous search still
		// sends a message carrying 0.
		double distance = 0;
		if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
		}

		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			RouteLine routeline = (RouteLine) result
					.getRouteLines().get(0);
			// getDistance is in metres, and dividing by 1000.0 gives kilometres as a double: 12345
			// metres becomes 12.345.
			distance = routeline.getDistance() / 1000.0;
		}

		Message msg = handler.obtainMessage();
		msg.what = 40;
		// The distance is boxed to a Double, which the receiver must read from msg.obj.
		msg.obj = distance;
		if (handler != null)
			handler.sendMessage(msg);
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			// A RESULT_NOT_FOUND search sends nothing, while other errors still send a message
			// with a null array.
			return;
		}
		Address[] addrs = null;
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			List<PoiInfo> list = result.getAllPoi();
			if (list != null && list.size() > 0) {
				// The array has the POI list's size, so index i in addrs matches index i in the
				// search result.
				addrs = new Address[list.size()];
				for (int i = 0; i < list.size(); i++) {
					PoiInfo poi = result.getAllPoi().get(i);
					Address addr = new Address();
					addr.setCity(poi.city);
					/**
					 * 该POI的名称
					 */
					addr.setAddress(poi.name);
					/**
					 * 该POI的地址
					 */
					addr.setAddrString(poi.address);
					/**
					 * 该POI的地理坐标*
					 */
					if (null != poi.location) {
						// Coordinates are copied only when the POI has a location; otherwise the
						// Address keeps its default latitude and longitude.
						addr.setLatitude(poi.location.latitude);
						addr.setLongitude(poi.location.longitude);
					}

					LogUtil2.debug("poisearch", Address.toString(addr));
					addrs[i] = addr;
				}
			}
		} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			// 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
			for (CityInfo cityInfo : result.getSuggestCityList()) {
				String city = cityInfo.city;
			}

		}
		Message msg = new Message();
		msg.what = 20;
		Bundle data = new Bundle();
		// addrs is null when the search failed or found no POIs, so the receiver has to handle a
		// missing array.
		data.putSerializable("addrs", addrs);
		msg.setData(data);
		if (handler != null)
			handler.sendMessage(msg);
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

	}

	@Override
	public void onGetWalkingRouteResult(
			WalkingRouteResult walkingRouteResult) {

	}

}
