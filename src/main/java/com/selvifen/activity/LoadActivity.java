/*
 * Splash screen that prepares app state and then routes to the next screen. onCreate starts
 * LocationService for a logged-in user when it is not running, shows an ad image cached on disk,
 * and caches the channel. It reports the screen height to ApiClient.startUp through a callback on
 * this activity, sets up the shared image options and records the screen width. It then opens the
 * advertisement screen if an earlier launch saved an ad URL. Otherwise, after one second, it goes
 * to the guide starter when the version code rose, or else to MainActivity. downloadAdImage
 * fetches an ad image with a handler built on this activity.
 */
package com.selvifen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.map.location.LocationService;
import com.selvifen.util.AppUtils;
import com.selvifen.util.DimenUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

import java.io.File;

public class LoadActivity extends BaseActivity {

	private ImageView splashImageView;
	ResultCallback requestCallback = new LoadActivityStartImageCallback(this);
	boolean isLoggedIn;

	/**
	 * Returns true once per upgrade because the saved code is overwritten when it is lower. With
	 * saved 5 and current 6 the first call returns true and stores 6; later calls compare 6 with 6
	 * and return false.
	 */
	private boolean checkVersionUpdated() {
		SharedPrefs sp = SharedPrefs.getInstance(appContext);
		int pre_saved_code = sp.getInt("pref_app_version_code");
		int cur_version_code = AppUtils.getVersionCode(appContext);
		if(pre_saved_code < cur_version_code) {
			//当之前保存的版本号比当前的版本号低时，说明app更新了
			//更新保存的值
			sp.putInt("pref_app_version_code", cur_version_code);
			return true;
		}
		return false;
	}
	
	private void enterMainAfterDelay() {
		// A Handler made here is tied to the main thread's looper. One second later the runnable
		// starts MainActivity on the UI thread and finishes the splash, so back does not return to
		// it.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(LoadActivity.this, MainActivity.class);
				startActivity(intent);

				LoadActivity.this.finish();
			}
		}, 1000);
	}

	private void enterGuideAfterDelay() {
		Handler handler = new Handler();
		handler.postDelayed(new LoadActivityMainStarter(this), 1000);
	}

	private void enterAdvertisement(String adUrl) {
		Intent intent = new Intent(this, AdvertisementActivity.class);
		// Passes the saved URL under the same key it is stored under in SharedPrefs, and finishes
		// at once with no delay.
		intent.putExtra("KEY_STATR_IMG_URL", adUrl);
		startActivity(intent);
		finish();
	}

	/**
	 * 下载广告图片
	 */
	public void downloadAdImage(String url) {
		com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
		// Ten-second connect timeout. The response is handled asynchronously by a handler that is
		// also given the URL.
		client.setConnectTimeout(10000);
		Log.d("LoadActivity", "download");
		client.get(url, new LoadActivityImageDownloadHandler(this, this, url));
	}


	public void initViews() {
		splashImageView = (ImageView) findViewById(R.id.iv_spalsh_img);
		
		try {
			String channel = AppUtils.getChannel(getActivity());
			SharedPrefs.getInstance(appContext).putString("pref_channel", channel);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		SharedPreferences sp = getSharedPreferences("ad", Context.MODE_PRIVATE);
		// The path falls back to a placeholder name when unset. The image is decoded only if a
		// file exists there and is longer than 10 bytes; otherwise the layout's splash image
		// stays.
		String path = sp.getString("adPath", "no_imgPath");
		File file = new File(path);
		if (file.exists() && file.length() > 10) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			splashImageView.setImageBitmap(bitmap);
		}
	}
	
	public void initData(){
		String device_height = DimenUtil.getScreenHeight(this) + "";
		
		
		// The result goes to requestCallback. The route chosen later in onCreate does not wait for
		// it and reads only the URL saved earlier.
		ApiClient.startUp(device_height, requestCallback);
		
		isLoggedIn = SharedPrefs.getInstance(this).getBoolean("isLogin", false);
	}
	
	public void initScreenSize(){
		Display display = getWindowManager().getDefaultDisplay();
		int init_width = display.getWidth();
		int init_height = display.getHeight();
		LogUtil2.info("屏幕分辨率宽度:", "Width = " + init_width);
		LogUtil2.info("屏幕分辨率高度:", "Height = " + init_height);
		// Only a width of exactly 480 pixels marks the screen small; 540 or 320 both store false.
		if(init_width == 480){
			SharedPrefs.getInstance(this).putBoolean("screenSmall", true);
		}else{
			SharedPrefs.getInstance(this).putBoolean("screenSmall", false);
		}
		SharedPrefs.getInstance(this).putInt("mWidth", init_width);
		
		LocationService.started = false;
	}
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load);
		
		com.umeng.analytics.MobclickAgent.setDebugMode(true);
		
		// The service is started only when it is not running and the stored isLogin flag is true.
		if(!LocationService.isServiceRunning(this)){
			if(SharedPrefs.getInstance(this).getBoolean("isLogin", false)){
				if(!LocationService.isServiceRunning(getApplicationContext())){
					Intent service_intent = new Intent(this, LocationService.class);
					startService(service_intent);
					
					LogUtil2.log("LoadActivity", ">>------- 应用启动service-------");
				}
			}
		}
		
		initViews();

		initData();
		
		ImageOptions.initDefaultOptions();
		ImageOptions.initBigPicOptions();
		ImageOptions.initAvatarOptions();
		ImageOptions.initBannerOptions();
		ImageOptions.initThumbnailOptions();
		
		initScreenSize();
		// 上次启动得知的广告：先看广告（由广告页判断版本，进入主页或引导页）
		String adUrl = SharedPrefs.getInstance(this).getString("KEY_STATR_IMG_URL");
		if (!TextUtils.isEmpty(adUrl)) {
			enterAdvertisement(adUrl);
		} else if(checkVersionUpdated()) {
			enterGuideAfterDelay();
		} else {
			enterMainAfterDelay();
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards pause and resume to JPush.
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		JPushInterface.onResume(this);
	}

}
