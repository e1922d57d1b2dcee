/*
 * Android service that runs Baidu location updates and keeps the latest position in static fields
 * that other classes read. onCreate builds the client, and onStart registers BaiduLocationListener
 * and starts scanning. refreshLocation raises the request flags and asks for an immediate fix. The
 * listener and GeocodeResponseCallback then fill city, address and coordinates, and sendAddress
 * broadcasts the result.
 */
package com.selvifen.map.location;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.Address;
import com.selvifen.util.LogUtil2;

import java.util.List;

/**
 * 定位服务
 *
 */
public class LocationService extends Service
{

	/**
	 * Set only from fixes that include a city.
	 */
	public static double longitude = 0.0; // 百度坐标系
	public static double latitude  = 0.0; // 百度坐标系
	/**
	 * A zero value means no earlier position, which makes the next requested fix pass the 50 m
	 * check.
	 */
	public static double lastLongitude = 0.0; // 百度坐标系
	public static double lastLatitude  = 0.0; // 百度坐标系
	static String TAG = "LocationServiceError";
    public static LocationClient    locationClient = null;
    public static LocationClientOption locationOption;
    /**
     * 5 × 60 × 1000 = 300000 ms between automatic fixes.
     */
    private static int scanSpan = 5 * 60 * 1000; // 每5分钟更新一次
    public static boolean started = false;
    public static String  city    = null;
    public static String  address = null;
    /**
     * Each time it is true, one handled fix also sends the nearby lookup and then sets it back to
     * false.
     */
    public  static     boolean requestOnce     = true;  // 标识是否需要传递地址给UI
    public  static     boolean lastRequestOnce = true;  // 上一次的 requestOnce 值
    public static boolean forceUpdate  = false;
    public static int     errorCount   = 0;// 地理编码回调次数
    
    /**
     * One instance per service; the listener passes it to ApiClient.getNearby.
     */
    public final ResultCallback geoCallback = new GeocodeResponseCallback(this);
    
           
	@Override
	public IBinder onBind(Intent intent) {
		// The service is started rather than bound, so no binder is given out.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Must exist before onStart, since startLocating uses it.
		locationClient = new LocationClient(getApplicationContext());
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		startLocating();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopLocating();
		stopSelf();
	}
	
	/**
	 * 开启定位
	 */
	private void startLocating()
	{
		try
		{
			// Stops repeated onStart calls from registering a second listener on the same client.
			if(started == true) return;
		    locationOption = new LocationClientOption();
		    locationOption.setOpenGps(true);                                            // 打开gps
		    locationOption.setCoorType("bd09ll");                          
		    locationOption.setScanSpan(scanSpan);
		    locationOption.setIsNeedAddress(true);
		    locationOption.setLocationMode(LocationMode.Hight_Accuracy);
		    locationClient.setLocOption(locationOption);
		    locationClient.registerLocationListener(new BaiduLocationListener(this));
		    locationClient.start(); // 打开网络定位
		    started = true;
		}catch(Exception e)
		{
		    Log.i(TAG , ">>-----------打开定位异常" + e.toString());
		}
	}
	
	/**
	 * 结束定位
	 */
	private void stopLocating()
	{
		try
		{
		   locationClient.stop();
		   // Reset so a later startLocating can set up the client again.
		   started = false;
		}catch(Exception e){
			 Log.i(TAG , ">>---------------结束定位异常" + e.toString());
		}
	}
	
	/**
	 * 判断service是否启动
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isServiceRunning(Context context) {
		// Looks through running services for one whose class name equals LocationService's full
		// name.
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> mServiceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo runningServiceInfo : mServiceList) {
			String serivceName = runningServiceInfo.service.getClassName();
			if (LocationService.class.getName().equals(serivceName)) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
	
	/**
	 * 强制更新地址
	 * @param requestOnce
	 * 
	 */
	public static void refreshLocation(boolean requestOnce)
	{
		// If the client is null because the service was never created, only the flags are set, and
		// the first fix after startup will read them.
		LocationService.requestOnce = requestOnce;
		SelviFenApplication.locationRequested = true;
		if(locationClient != null)
		{
			if(!locationClient.isStarted()){
			     locationClient.start();
			}
			// Asks for a fix now instead of waiting for the 5-minute scan; the result arrives in
			// BaiduLocationListener.
			locationClient.requestLocation(); // 调用定位接口，执行定位回调
		}
	}
	
	/**
	 * 传递地址给UI
	 * 
	 */
	public void sendAddress(Address address)
	{
		LogUtil2.log(TAG,">>----------------发送消息------------------");
		Intent intent = new Intent();// 创建Intent对象
		// LocationReceiver instances registered for this action receive the address.
		intent.setAction(SelviFenApplication.locationAction);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("address", address);
		intent.putExtras(mBundle);
        sendBroadcast(intent);// 发送广播 
	}
	
	/** 
	 * @return 判断程序是否在前台运行 
	 *  
	 */  
	public static boolean isAppInForeground(Context context) {  
		// True only when a process named after this package reports IMPORTANCE_FOREGROUND; a null
		// process list gives false.
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
	    String packageName = context.getPackageName();  
	    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();  
	    if (appProcesses == null)  
	      return false;  
	    
	    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {  
	      // 前台程序  
	      if (appProcess.processName.equals(packageName)&&appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {  
	        return true;  
	      }  
	    }  
	    
	    return false;  
	} 
}
