/*
 * Receives each Baidu location fix for LocationService and decides whether to act on it. A fix is
 * handled only after refreshLocation has set the application's locationRequested flag, and only
 * when it is a new address request, when there is no previous position, or when the device has
 * moved at least 50 m. A handled fix with a city updates the service's static city, coordinates
 * and address and stores them in SharedPrefs. When requestOnce is set, it also starts the nearby
 * lookup whose reply GeocodeResponseCallback broadcasts to the UI.
 */
package com.selvifen.map.location;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;
import com.selvifen.map.DistanceUtil;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

/**
 * 百度实时监听定位信息，由 LocationService.startLocating() 注册
 *
 */
class BaiduLocationListener implements BDLocationListener 
{
	final LocationService service;
	
    BaiduLocationListener(LocationService locationService)
    {
    	super();
    	this.service = locationService;
	}
    
	@Override
	public void onReceiveLocation(BDLocation location)
    {
		Log.i(LocationService.TAG,"执行地图定位回调方法 ：onReceivePoi()");
        // Periodic fixes from the scan interval arrive too, but they are dropped unless a refresh
        // has been asked for.
        if (location == null || !SelviFenApplication.locationRequested)
        {   
            return ;
        }
		
        // 新请求地址、尚无上次坐标或移动不少于50米时才处理
        if (!((LocationService.requestOnce != LocationService.lastRequestOnce && LocationService.requestOnce)
         || LocationService.lastLongitude == 0.0 || LocationService.lastLatitude == 0.0
         || DistanceUtil.getDistance(LocationService.lastLongitude, LocationService.lastLatitude, location.getLongitude(), location.getLatitude()) >= 50))
        {
        	return;
        }
        
        // Clearing the flag here means only one fix is handled per refreshLocation call, even when
        // the city is empty and nothing gets stored.
        SelviFenApplication.locationRequested = false;
        // Recorded before requestOnce may be cleared below. The "new request" clause is true only
        // when requestOnce is true and the last handled fix recorded false.
        LocationService.lastRequestOnce = LocationService.requestOnce;
        LogUtil2.log(LocationService.TAG, ">>-------------------正在定位--------------------");
        // Without a city, no fields, prefs or last coordinates change.
        if (!TextUtils.isEmpty(location.getCity()))
        {
           LocationService.city      = location.getCity();
           LocationService.longitude = location.getLongitude();
           LocationService.latitude  = location.getLatitude();
          
           SharedPrefs.getInstance(service.getApplicationContext()).putString("loc_city",LocationService.city);
           SharedPrefs.getInstance(service.getApplicationContext()).putString("loc_lat",location.getLatitude()+"");
           SharedPrefs.getInstance(service.getApplicationContext()).putString("loc_lon",location.getLongitude()+"");
           
           // The street name is preferred; the full address string is used only when the street is
           // empty.
           if (TextUtils.isEmpty(location.getStreet()))
           {
               LocationService.address =  location.getAddrStr();
           } else  
           {
               LocationService.address = location.getStreet();
           }
           if(!TextUtils.isEmpty(LocationService.address))
           {
              SharedPrefs.getInstance(service.getApplicationContext()).putString("loc_addr", LocationService.address);
           }
           // requestOnce is cleared before the request is sent, so later fixes do not send the
           // lookup again until refreshLocation(true) is called.
           if (LocationService.requestOnce)
           {
        	   LocationService.requestOnce = false;
               ApiClient.getNearby(location.getLatitude()+""
                               , location.getLongitude()+"", service.geoCallback);
           }else{
        	   LogUtil2.log(LocationService.TAG, "不要地址-----------" + LocationService.city + "," + LocationService.address + "," + LocationService.longitude + "," + LocationService.latitude);
           }
           
           // Kept only for fixes that have a city; these values are the reference point for the 50
           // m check.
           LocationService.lastLongitude = LocationService.longitude;
           LocationService.lastLatitude = LocationService.latitude;
        }
    }
}
