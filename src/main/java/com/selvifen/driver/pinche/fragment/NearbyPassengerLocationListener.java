/*
 * Location callback for the nearby passenger map. While followLocation is true, the first usable
 * fix centres the map and sets the position marker, logging under the fragment's tag.
 */
package com.selvifen.driver.pinche.fragment;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.selvifen.util.LogUtil2;

/**
 * 定位结果回调
 */
public class NearbyPassengerLocationListener implements BDLocationListener {
	public NearbyPassengerLocationListener(NearbyPassengerHeadAndRouteInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Receive Location
		LogUtil2.logInfo(fragment.logTag, "--------------------------------------地图回调-----------------------------------");
		String str = "执行地图定位回调方法 ：onReceivePoi()";
		Log.i(fragment.logTag, str);

		// Returns early for a null fix, a missing map view, or following switched off.
		if (location == null || fragment.mapView == null || !fragment.followLocation) {
			return;
		}

		// Clearing the flag means later fixes are ignored until followLocation is set true again.
		fragment.followLocation = false;
		
		LatLng latLng = new LatLng(location.getLatitude(),
				location.getLongitude());
		
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
		fragment.baiduMap.animateMapStatus(u);
		

		// Accuracy uses the fix radius, while the direction is a constant 100, not a measured
		// heading.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				// 方向，顺时针0-360
				.direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();

		fragment.baiduMap.setMyLocationData(locData);
		
	}
	
	final NearbyPassengerHeadAndRouteInfoFragment fragment;

}
