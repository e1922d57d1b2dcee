package com.selvifen;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.selvifen.activity.MainActivity;
import com.selvifen.api.ResultCallback;
import com.selvifen.api.ApiClient;
import com.selvifen.chat.ChatManager;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.Mark;
import com.selvifen.model.User;
import com.selvifen.util.EMUtil;
import com.selvifen.util.JpushAliasSetting;
import com.selvifen.util.SessionManager;
import com.selvifen.util.SharedPrefs;
import com.selvifen.util.ProcessUtil;

import java.util.ArrayList;
import java.util.List;

public class SelviFenApplication extends Application {
	
	private static SelviFenApplication instance = null;
	public static User userStatistics = null;
	public static ChatManager chatManager = new ChatManager();
	private List<Mark> dreamMarks, interestMarks;
	public static int tag_vision = 0;
	public static String tagVersion;
	public static int unreadCount = 0;
	public static int maxCount = 999;
	public static List<Activity> activities = new ArrayList<Activity>();
	public static boolean debugEnabled = true;
	public static long lastActiveTime = 0;
	public static String locationAction = "com.backgroundservice.location";
	public static boolean locationRequested = false;
	public static long lastClickTime = 0;
	public static long serverTime = 0;
	public static int pageFlag = 0;
	public static int currentUploadType = 0;
	public static boolean emchatLoggedIn = false;
	public static boolean isBackground = false;
	private static int mainTid = -1;
	private static Handler mainHandler;
	private static Thread mainThread;
	private static Looper mainLooper;
	public final String usernameKey = "username";
	
	private String cachedSessionId = null;
	private String cachedNickname = null;
	private ResultCallback errorListener = new ExceptionLogger(this);
	
	public static SelviFenApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}
	
	public static void initImageLoader(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.build();  
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.memoryCacheExtraOptions(480, 800) // max width, max height
		.threadPoolSize(3) // 线程池内加载的数量
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()

		.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) // You can pass your own memory cache implementation/你可以通过自己的内存缓存实现
		.diskCacheSize(50 * 1024 * 1024)
		.diskCacheFileCount(1000)
		.defaultDisplayImageOptions(options)
		.imageDownloader(new BaseImageDownloader(context, 5000, 30000))
		.build();
		ImageLoader.getInstance().init(config);
	}
	
	public static int getMainThreadId() {
		return mainTid;
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public SelviFenApplication() {
	}

	private void initBaiduMap() {
		SDKInitializer.initialize(this);
	}
	
	private void initJPush() {
		JPushInterface.init(this);
		boolean jpushDebugMode = true;
		JPushInterface.setDebugMode(jpushDebugMode);
		CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
				this, R.layout.notification, R.id.icon, R.id.title, R.id.text);
		builder.statusBarDrawable = R.drawable.vv32;
		builder.layoutIconDrawable = R.drawable.vv57;
		JPushInterface.setDefaultPushNotificationBuilder(builder);
		JPushInterface.setLatestNotifactionNumber(this, 3);
	}

	private void initChatIfMainProcess() {
		String processName = ProcessUtil.getProcessName(this, android.os.Process.myPid());
		if (processName != null && !processName.equals("")) {
			chatManager.init(this);
		}
	}

	public void saveUser(User user) {
		SharedPrefs.getInstance(instance).putString("session_id", user.getSessionId());
		SharedPrefs.getInstance(instance).putString("avatar_url", user.getU_avatar());
		SharedPrefs.getInstance(instance).putString("nickname", user.getU_nickname());
		SharedPrefs.getInstance(instance).putString("phone",user.getPhone());
		SharedPrefs.getInstance(instance).putString("u_id", user.getU_id());
		SharedPrefs.getInstance(instance).putString("gender", user.getU_sex());
		SharedPrefs.getInstance(instance).putString("car_color", user.getU_car_color());
		SharedPrefs.getInstance(instance).putString("car_model", user.getU_car_model());
		SharedPrefs.getInstance(instance).putString("car_num", user.getU_car_num());
		SharedPrefs.getInstance(instance).putString("car_pic", user.getU_car_pic());
		SharedPrefs.getInstance(instance).putString("coupon_sum", user.getU_coupon_sum());
		SharedPrefs.getInstance(instance).putString("d_evaluate_score", user.getU_d_evaluate_score());
		SharedPrefs.getInstance(instance).putString("d_evaluate_sum", user.getU_d_evaluate_sum());
		SharedPrefs.getInstance(instance).putString("d_startoff_sum", user.getU_d_startoff_sum());
		SharedPrefs.getInstance(instance).putString("d_status1", user.getU_d_status1());
		SharedPrefs.getInstance(instance).putString("d_status2", user.getU_d_status2());
		SharedPrefs.getInstance(instance).putString("drivercard_pic", user.getU_drivercard_pic());
		SharedPrefs.getInstance(instance).putString("id_number_ins", user.getU_id_number_ins());
		SharedPrefs.getInstance(instance).putString("is_driver_check", user.getU_is_driver_check());
		SharedPrefs.getInstance(instance).putString("is_passenger_check", user.getU_is_passenger_check());
		SharedPrefs.getInstance(instance).putString("money_balance", user.getU_money_balance());
		SharedPrefs.getInstance(instance).putString("money_total", user.getU_money_total());
		SharedPrefs.getInstance(instance).putString("p_evaluate_score", user.getU_p_evaluate_score());
		SharedPrefs.getInstance(instance).putString("p_evaluate_sum", user.getU_p_evaluate_sum());
		SharedPrefs.getInstance(instance).putString("p_startoff_sum", user.getU_p_startoff_sum());
		SharedPrefs.getInstance(instance).putString("p_status1", user.getU_p_status1());
		SharedPrefs.getInstance(instance).putString("p_status2", user.getU_p_status2());
		SharedPrefs.getInstance(instance).putString("p_status3", user.getU_p_status3());
		SharedPrefs.getInstance(instance).putString("p_status4", user.getU_p_status4());
		SharedPrefs.getInstance(instance).putString("profession", user.getU_profession());
		SharedPrefs.getInstance(instance).putString("real_name_ins", user.getU_real_name_ins());
		SharedPrefs.getInstance(instance).putString("travelcard_pic", user.getU_travelcard_pic());
		SharedPrefs.getInstance(instance).putString("invite_name", user.getInvite_name());
		SharedPrefs.getInstance(instance).putString("invite_phone", user.getInvite_phone());
		SharedPrefs.getInstance(instance).putString("u_age", user.getU_age());
		SharedPrefs.getInstance(instance).putString("sys_message_version", user.getSys_message_version());
	}

	public void setInterestMarks(List<Mark> interestMarks) {
		this.interestMarks = interestMarks;
	}

	public String getChatUsername() {
		return chatManager.getUsername();
	}

	public void setDreamMarks(List<Mark> dreamMarks) {
		this.dreamMarks = dreamMarks;
	}

	public User loadUser() {
		User user = new User();
		user.setIs_insurance(SharedPrefs.getInstance(instance).getString("is_insurance"));
		user.setU_avatar(SharedPrefs.getInstance(instance).getString("avatar_url"));
		user.setSessionId(SharedPrefs.getInstance(instance).getString("session_id"));
		user.setU_sex(SharedPrefs.getInstance(instance).getString("gender"));
		user.setU_nickname(SharedPrefs.getInstance(instance).getString("nickname"));
		user.setPhone(SharedPrefs.getInstance(instance).getString("phone"));
		user.setU_car_color(SharedPrefs.getInstance(instance).getString("car_color"));
		user.setU_car_model(SharedPrefs.getInstance(instance).getString("car_model"));
		user.setU_car_num(SharedPrefs.getInstance(instance).getString("car_num"));
		user.setU_car_pic(SharedPrefs.getInstance(instance).getString("car_pic"));
		user.setU_coupon_sum(SharedPrefs.getInstance(instance).getString("coupon_sum"));
		user.setU_d_evaluate_score(SharedPrefs.getInstance(instance).getStringOrZero("d_evaluate_score"));
		user.setU_d_evaluate_sum(SharedPrefs.getInstance(instance).getStringOrZero("d_evaluate_sum"));
		user.setU_d_startoff_sum(SharedPrefs.getInstance(instance).getStringOrZero("d_startoff_sum"));
		user.setU_d_status1(SharedPrefs.getInstance(instance).getString("d_status1"));
		user.setU_d_status2(SharedPrefs.getInstance(instance).getString("d_status2"));
		user.setU_drivercard_pic(SharedPrefs.getInstance(instance).getString("drivercard_pic"));
		user.setU_id_number_ins(SharedPrefs.getInstance(instance).getString("id_number_ins"));
		user.setU_is_driver_check(SharedPrefs.getInstance(instance).getString("is_driver_check"));
		user.setU_is_passenger_check(SharedPrefs.getInstance(instance).getString("is_passenger_check"));
		user.setU_money_balance(SharedPrefs.getInstance(instance).getString("money_balance"));
		user.setU_money_total(SharedPrefs.getInstance(instance).getStringOrZero("money_total"));
		user.setU_p_evaluate_score(SharedPrefs.getInstance(instance).getStringOrZero("p_evaluate_score"));
		user.setU_p_evaluate_sum(SharedPrefs.getInstance(instance).getStringOrZero("p_evaluate_sum"));
		user.setU_p_startoff_sum(SharedPrefs.getInstance(instance).getStringOrZero("p_startoff_sum"));
		user.setU_p_status1(SharedPrefs.getInstance(instance).getStringOrZero("p_status1"));
		user.setU_p_status2(SharedPrefs.getInstance(instance).getStringOrZero("p_status2"));
		user.setU_p_status3(SharedPrefs.getInstance(instance).getStringOrZero("p_status3"));
		user.setU_p_status4(SharedPrefs.getInstance(instance).getStringOrZero("p_status4"));
		user.setU_profession(SharedPrefs.getInstance(instance).getString("profession"));
		user.setU_real_name_ins(SharedPrefs.getInstance(instance).getString("real_name_ins"));
		user.setU_travelcard_pic(SharedPrefs.getInstance(instance).getString("travelcard_pic"));
		user.setU_update_time(SharedPrefs.getInstance(instance).getString("update_time"));
		user.setOnce(SharedPrefs.getInstance(instance).getBoolean("isOnce", true));
		user.setU_ins_update_sum(SharedPrefs.getInstance(instance).getString("u_ins_update_sum"));
		user.setInvite_name(SharedPrefs.getInstance(instance).getString("invite_name"));
		user.setInvite_phone(SharedPrefs.getInstance(instance).getString("invite_phone"));
		user.setU_age(SharedPrefs.getInstance(instance).getString("u_age"));
		user.setSys_message_version(SharedPrefs.getInstance(instance).getString("sys_message_version"));
		user.setU_hometown(SharedPrefs.getInstance(instance).getString("hometown"));
		user.setU_id(SharedPrefs.getInstance(instance).getString("u_id"));
		user.setHobby_list(SharedPrefs.getInstance(instance).getMarkList("hobby_list"));
		user.setPlace_list(SharedPrefs.getInstance(instance).getStringList("place_list"));
		user.setDream_list(SharedPrefs.getInstance(instance).getMarkList("dream_list"));
		return user;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		userStatistics = new User();
		initJPush();
		initChatIfMainProcess();
		initBaiduMap();
		initImageLoader(this);
		if(!LocationService.isServiceRunning(getApplicationContext())){
			startService(new Intent(getApplicationContext(), LocationService.class));
		}
		Boolean isLogin = SharedPrefs.getInstance(this).getBoolean("isLogin", false);
		if (!isLogin) {// 未保持登录时清空session_id
			SharedPrefs.getInstance(this).putString("session_id", "");
		}
		mainTid = android.os.Process.myTid();
		mainThread = Thread.currentThread();
		mainHandler = new Handler();
		mainLooper = this.getMainLooper();
		int labelTagVisionInt = SharedPrefs.getInstance(getApplicationContext()).getInt("label_tag_vision");
		tag_vision = labelTagVisionInt >= 0 ? labelTagVisionInt : 0;
	}

	public void startUserSession() {
		SessionManager sessionManager = new SessionManager(this);
		sessionManager.startHeartbeat(getInstance().loadUser().getSessionId(), 60, 10 * 1000L);
	}

	public void initChatSdk() {
		EMUtil.emLogin();
		EMChat.getInstance().setAppInited();
	}
	
	public void exitApp() {
		for(Activity act : activities) {
			if(act != null) act.finish();
		}
		activities.clear();
	}
	
	public void logout() {
		ApiClient.logout(errorListener);
		(new SessionManager(this)).stop();
		JPushInterface.clearAllNotifications(getApplicationContext());
		new JpushAliasSetting(this).cleanAlias();
		EMUtil.emLogout();
		clearLoginInfo();
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/** 清除保存的登录信息（会话失效或退出登录） */
	public void clearLoginInfo() {
		SharedPrefs.getInstance(this).putString("is_insurance", "");
		SharedPrefs.getInstance(this).putString("avatar_url", "");
		SharedPrefs.getInstance(this).putString("session_id", "");
		SharedPrefs.getInstance(this).putString("gender", "");
		SharedPrefs.getInstance(this).putString("nickname", "");
		SharedPrefs.getInstance(this).putString("phone", "");
		SharedPrefs.getInstance(this).putString("car_color", "");
		SharedPrefs.getInstance(this).putString("car_model", "");
		SharedPrefs.getInstance(this).putString("car_num", "");
		SharedPrefs.getInstance(this).putString("car_pic", "");
		SharedPrefs.getInstance(this).putString("coupon_sum", "");
		SharedPrefs.getInstance(this).putString("d_evaluate_score", "0");
		SharedPrefs.getInstance(this).putString("d_evaluate_sum", "0");
		SharedPrefs.getInstance(this).putString("d_startoff_sum", "0");
		SharedPrefs.getInstance(this).putString("d_status1", "");
		SharedPrefs.getInstance(this).putString("d_status2", "");
		SharedPrefs.getInstance(this).putString("drivercard_pic", "");
		SharedPrefs.getInstance(this).putString("id_number_ins", "");
		SharedPrefs.getInstance(this).putString("is_driver_check", "");
		SharedPrefs.getInstance(this).putString("is_passenger_check", "");
		SharedPrefs.getInstance(this).putString("money_balance", "");
		SharedPrefs.getInstance(this).putString("money_total", "0");
		SharedPrefs.getInstance(this).putString("p_evaluate_score", "0");
		SharedPrefs.getInstance(this).putString("p_evaluate_sum", "0");
		SharedPrefs.getInstance(this).putString("p_startoff_sum", "0");
		SharedPrefs.getInstance(this).putString("p_status1", "0");
		SharedPrefs.getInstance(this).putString("p_status2", "0");
		SharedPrefs.getInstance(this).putString("p_status3", "0");
		SharedPrefs.getInstance(this).putString("p_status4", "0");
		SharedPrefs.getInstance(this).putString("profession", "");
		SharedPrefs.getInstance(this).putString("real_name_ins", "");
		SharedPrefs.getInstance(this).putString("travelcard_pic", "");
		SharedPrefs.getInstance(this).putString("update_time", "");
		SharedPrefs.getInstance(this).putBoolean("isOnce", true);
		SharedPrefs.getInstance(this).putBoolean("isLogin", false);
		SharedPrefs.getInstance(this).putInt("backTimes", -1);
		SharedPrefs.getInstance(this).putInt("homeTimes", -1);
		SharedPrefs.getInstance(this).putInt("driverLimits", -1);
		SharedPrefs.getInstance(this).putInt("passTimesNoGA", -1);
		SharedPrefs.getInstance(this).putInt("passengerTimesGA", -1);
		SharedPrefs.getInstance(this).putInt("countNumHome", -1);
		SharedPrefs.getInstance(this).putInt("countNumBack", -1);
		SharedPrefs.getInstance(this).putString("u_age", "");
		SharedPrefs.getInstance(this).putString("driver_change_car", "");
	}

	/** 用保存的用户信息刷新内存中的用户 */
	public void refreshUserData() {
		userStatistics = loadUser();
	}

	/** 回到前台时重新定位：先清掉上次的定位请求 */
	public void resetLocation() {
		locationRequested = false;
	}

	public void handleSessionInvalid() {
		stopService(new Intent(this, LocationService.class));
		for (int i = 0; i < activities.size(); i++) {
			Activity activity = activities.get(i);
			if (activity.getClass() != MainActivity.class) {
				activities.remove(i);
				i--;
				activity.finish();
			}
		}
		logout();
	}

	public void sendSettingsBroadcast() {
		Intent intent = new Intent();
		intent.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
		intent.addCategory("android.intent.category.ALTERNATIVE");
		intent.setData(Uri.parse("custom:3"));
		try {
			PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0).send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}

	public List<Mark> getInterestMarks() {
		return interestMarks;
	}

	public List<Mark> getDreamMarks() {
		return dreamMarks;
	}
	
}
