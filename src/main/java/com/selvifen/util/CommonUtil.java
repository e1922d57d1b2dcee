/*
 * Static helpers for an Android app: toasts, network and storage checks, input validation by
 * regular expression, keyboard and view handling, screen launching, and caching the signed-in
 * user's profile. Every toast method shares one Toast field, so a new message reuses and retexts
 * the toast already on screen instead of stacking another. The three save methods write User
 * fields into SharedPrefs under plain string keys, and isCompleteDriverInfo later reads four of
 * those keys back. Most helpers use the application context from UiUtils rather than a caller's
 * context. The last BaseActivity passed to setActivity is held in a static field until it is
 * replaced.
 */
package com.selvifen.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrovio.vv.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.banner.UiUtils;
import com.selvifen.model.User;
import com.selvifen.user.activity.LookIDPhotoActivity;
import com.selvifen.view.LookBigPicFragmentDialog;
import com.selvifen.view.UploadImageFragmentDialog;

import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state except through isAppOnForeground, the only non-static method, which
 * needs an instance to be called.
 */
public class CommonUtil {
	/**
	 * Timestamps in milliseconds used by showToast(Context, String) and showLongToast to decide
	 * whether a repeated message is shown again.
	 */
	private static long oneTime = 0;
    private static long twoTime = 0;
    /**
     * Holds the last BaseActivity given to setActivity; null until that is first called.
     */
    private static BaseActivity activityz;
	/**
	 * The single Toast reused by every toast method here; created lazily on first use, then only
	 * its text, duration and gravity change.
	 */
	private static Toast toast;

	/**
	 * Uses the application context so it can be called without an Activity; on reuse the duration
	 * is set again because a long-toast call may have changed it.
	 */
	public static void showToastShort(String s) {
		if (toast == null) {
			toast = Toast.makeText(getContext(), s, Toast.LENGTH_SHORT);
		} else {
			toast.setText(s);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	/**
	 * Same reuse pattern as showToastShort, but it switches the shared toast to the long duration.
	 */
	public static void showToastLong(String s) {
		if (toast == null) {
			toast = Toast.makeText(getContext(), s, Toast.LENGTH_LONG);
		} else {
			toast.setText(s);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();
	}

	/**
	 * show custom toast.</br> s [s] : how many seconds to show the toast.</br>
	 */
	public static void showMyToast1(final int s, String info) {
		// Prepares the shared toast and centers it; the gravity stays on the shared toast, so
		// later calls that do not reset it also appear centered.
		if (toast == null) {
			toast = Toast.makeText(getContext(), info, Toast.LENGTH_LONG);
		} else {
			toast.setText(info);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Hands off to the threaded loop that keeps the toast visible for about s seconds.
		showToast(s);
	}


	/**
	 * Starts a background thread that calls show once per second for second + 1 rounds, then
	 * cancels. Example: second = 3 gives shows at about 0, 1, 2 and 3 seconds, four calls, with
	 * cancel near 4 seconds.
	 */
	private static void showToast(final int second) {
		new Thread(new Runnable() {
			int tempSecond = 0;

			@Override
			public void run() {
				while (tempSecond < second + 1) {
					toast.show();
				
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
					tempSecond++;
				}
				toast.cancel();
			}

		}).start();
	}

	/**
	 * Returns true only when an active network exists, reports connected, and its state is
	 * CONNECTED; a missing service, null info or any exception gives false.
	 */
	public static boolean checkNet(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					if (info.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 判断手机当前的网络是否是wifi
	 * 
	 * @param inContext
	 * @return
	 */
	public static boolean isWiFiActive(Context inContext) {
		// Uses the application context so the system service lookup is not tied to a short-lived
		// Activity.
		Context context = inContext.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Matches the type name exactly as "WIFI" and returns true for the first
					// connected entry; an empty or null array gives false.
					if (info[i].getTypeName().equals("WIFI")
							&& info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/*
	 * 获取保存图片的目录
	 */
	public static String getImgCacheDir(Context context) {
		final String cache;
		// Picks the external storage root when it is mounted or is not removable; otherwise it
		// falls back to the app's private files directory.
		if (Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			cache = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			cache = context.getFilesDir().getAbsolutePath();
		}
		return cache;
	}

	/**
	 * Returns the installed versionCode of this package, or 1 if the package lookup fails.
	 */
	public static int getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 1;
	}
	/**
	 * Copies the User's profile, car, rating and balance fields into SharedPrefs, one key each.
	 * Keys not written here keep whatever an earlier save left.
	 */
	public static void saveUserInfo(User userStatistics,
			Context context) {
		SharedPrefs ps = SharedPrefs.getInstance(context);
		ps.putString("avatar_url",
				userStatistics.getU_avatar());
		ps.putString("nickname",
				userStatistics.getU_nickname());
		ps.putString("gender", userStatistics.getU_sex());
		ps.putString("car_color",
				userStatistics.getU_car_color());
		ps.putString("car_model",
				userStatistics.getU_car_model());
		ps.putString("car_num", userStatistics.getU_car_num());
		ps.putString("car_pic", userStatistics.getU_car_pic());
		ps.putString("coupon_sum",
				userStatistics.getU_coupon_sum());
		ps.putString("d_evaluate_score",
				userStatistics.getU_d_evaluate_score());
		ps.putString("d_evaluate_sum",
				userStatistics.getU_d_evaluate_sum());
		ps.putString("d_startoff_sum",
				userStatistics.getU_d_startoff_sum());
		ps.putString("d_status1",
				userStatistics.getU_d_status1());
		ps.putString("d_status2",
				userStatistics.getU_d_status2());

		ps.putString("drivercard_pic",
				userStatistics.getU_drivercard_pic());
		ps.putString("id_number_ins",
				userStatistics.getU_id_number_ins());
		ps.putString("is_driver_check",
				userStatistics.getU_is_driver_check());
		ps.putString("is_passenger_check",
				userStatistics.getU_is_passenger_check());
		ps.putString("money_balance",
				userStatistics.getU_money_balance());
		ps.putString("money_total",
				userStatistics.getU_money_total());
		ps.putString("p_evaluate_score",
				userStatistics.getU_p_evaluate_score());
		ps.putString("p_evaluate_sum",
				userStatistics.getU_p_evaluate_sum());
		ps.putString("p_startoff_sum",
				userStatistics.getU_p_startoff_sum());
		ps.putString("p_status1",
				userStatistics.getU_p_status1());
		ps.putString("p_status2",
				userStatistics.getU_p_status2());
		ps.putString("p_status3",
				userStatistics.getU_p_status3());
		ps.putString("profession",
				userStatistics.getU_profession());
		ps.putString("real_name_ins",
				userStatistics.getU_real_name_ins());
		ps.putString("travelcard_pic",
				userStatistics.getU_travelcard_pic());
		ps.putString("update_time",
				userStatistics.getU_update_time());
		ps.putString("invite_name",
				userStatistics.getInvite_name());
		ps.putString("invite_phone",
				userStatistics.getInvite_phone());
		ps.putString("u_age", userStatistics.getU_age());
		ps.putString("driver_change_car", userStatistics.getDriver_change_car());
	}
	/**
	 * Saves the passenger-side profile. Its keys overlap with saveUserInfo and saveOwnerUserInfo,
	 * so the values come from whichever save ran last. It also stores the three list fields
	 * through SharedPrefs list helpers.
	 */
	public static void savePassengerUserInfo(User userStatistics,
			Context context) {
		SharedPrefs ps = SharedPrefs.getInstance(context);
		ps.putString("avatar_url",
				userStatistics.getU_avatar());//个人图像
		ps.putString("is_insurance", userStatistics.getIs_insurance());//是否购买保险
		ps.putString("nickname",
				userStatistics.getU_nickname());//暱称
		ps.putString("gender", userStatistics.getU_sex());//性别
		ps.putString("coupon_sum",
				userStatistics.getU_coupon_sum());
		ps.putString("id_number_ins",
				userStatistics.getU_id_number_ins());//身分證號碼
		ps.putString("is_driver_check",
				userStatistics.getU_is_driver_check());//司機是否認證
		ps.putString("money_balance",
				userStatistics.getU_money_balance());//帳戶餘額
		ps.putString("money_total",
				userStatistics.getU_money_total());//累積金額
		ps.putString("p_startoff_sum",
				userStatistics.getU_p_startoff_sum());//有坐車幾次
		ps.putString("p_status1",
				userStatistics.getU_p_status1());
		ps.putString("p_status2",
				userStatistics.getU_p_status2());
		ps.putString("p_status3",
				userStatistics.getU_p_status3());
		ps.putString("profession",
				userStatistics.getU_profession());//職業
		ps.putString("real_name_ins",
				userStatistics.getU_real_name_ins());//實名認證
		ps.putString("update_time",
				userStatistics.getU_update_time());//儲存時間
		ps.putString("travelcard_pic",
				userStatistics.getU_travelcard_pic());
		ps.putString("drivercard_pic", userStatistics.getU_drivercard_pic());
		ps.putString("car_color",	userStatistics.getU_car_color());//汽車顏色
		ps.putString("car_model",	userStatistics.getU_car_model());//汽車品牌
		ps.putString("car_num", userStatistics.getU_car_num());//汽車號碼
		ps.putString("car_pic", userStatistics.getU_car_pic());//汽車圖片連結
		ps.putString("invite_name",
				userStatistics.getInvite_name());//邀請人名字
		ps.putString("invite_phone",
				userStatistics.getInvite_phone());//邀請人手機號碼
		ps.putString("u_ins_update_sum",userStatistics.getU_ins_update_sum());//累積掛保險次數
		ps.putString("u_age", userStatistics.getU_age());//年齡
		ps.putString("driver_change_car", userStatistics.getDriver_change_car());
		ps.putString("sys_message_version", userStatistics.getSys_message_version());
		ps.putString("hometown", userStatistics.getU_hometown());
		ps.putString("u_id", userStatistics.getU_id());
		SharedPrefs.getInstance(context).putMarkList("hobby_list", userStatistics.getHobby_list());//愛好
		SharedPrefs.getInstance(context).putStringList("place_list", userStatistics.getPlace_list());//往返地點
		SharedPrefs.getInstance(context).putMarkList("dream_list", userStatistics.getDream_list());//期待

	}
	/**
	 * Saves the driver-side profile, including the car fields that isCompleteDriverInfo checks.
	 * The list fields are stored the same way as in savePassengerUserInfo.
	 */
	public static void saveOwnerUserInfo(User userStatistics,
			Context context) {
		SharedPrefs ps = SharedPrefs.getInstance(context);
		ps.putString("avatar_url",
				userStatistics.getU_avatar());//個人圖像
		ps.putString("nickname",
				userStatistics.getU_nickname());//暱稱
		ps.putString("gender", userStatistics.getU_sex());//性別
		ps.putString("coupon_sum",
				userStatistics.getU_coupon_sum());//優惠卷張數
		ps.putString("d_evaluate_score",
				userStatistics.getU_d_evaluate_score());//司機評價數值
		ps.putString("d_evaluate_sum",
				userStatistics.getU_d_evaluate_sum());//被評次數
		ps.putString("d_startoff_sum",
				userStatistics.getU_d_startoff_sum());//開車次數
		ps.putString("id_number_ins",
				userStatistics.getU_id_number_ins());//身分證號碼
		ps.putString("is_driver_check",
				userStatistics.getU_is_driver_check());//否認證駕駛
		ps.putString("money_balance",
				userStatistics.getU_money_balance());//帳戶餘額
		ps.putString("money_total",
				userStatistics.getU_money_total());//累積金額
		ps.putString("profession",
				userStatistics.getU_profession());//職業
		ps.putString("real_name_ins",
				userStatistics.getU_real_name_ins());//是否已實名認證
		ps.putString("update_time",
				userStatistics.getU_update_time());//儲存時間
		ps.putString("travelcard_pic",
				userStatistics.getU_travelcard_pic());
		ps.putString("drivercard_pic",
				userStatistics.getU_drivercard_pic());//駕照圖片
		ps.putString("car_color",
				userStatistics.getU_car_color());//汽車顏色
		ps.putString("car_model",
				userStatistics.getU_car_model());//汽車品牌
		ps.putString("car_num", userStatistics.getU_car_num());//汽車牌號
		ps.putString("car_pic", userStatistics.getU_car_pic());//汽車圖片網址
		ps.putString("u_ins_update_sum",userStatistics.getU_ins_update_sum());//累積掛保險次數
		ps.putString("sys_message_version", userStatistics.getSys_message_version());
		ps.putString("hometown", userStatistics.getU_hometown());
		ps.putString("u_age", userStatistics.getU_age());//年齡
		ps.putString("u_id", userStatistics.getU_id());
		SharedPrefs.getInstance(context).putMarkList("hobby_list", userStatistics.getHobby_list());//愛好
		SharedPrefs.getInstance(context).putStringList("place_list", userStatistics.getPlace_list());//往返地點
		SharedPrefs.getInstance(context).putMarkList("dream_list", userStatistics.getDream_list());//期待

	}
	/**
	 * Single source of the context used by the toasts and the color lookups in this class.
	 */
	public static Context getContext() {
		return UiUtils.getAppContext();
	}

	// 避免控件快速响应两次
	public static boolean isNotTwo() {
		
		long currentTime = System.currentTimeMillis();
		// Compares now with the app-wide last click time kept in SelviFenApplication.
		long differ = currentTime-SelviFenApplication.lastClickTime;
		
		// Returns true (meaning too soon) within 3000 ms, without updating the stored time.
		// Example: last 10000, now 11500 gives differ 1500, so true. Now 13500 gives 3500, so
		// false and 13500 is stored. A differ of zero or below is also treated as not too soon.
		if (0<differ && differ < 3000) {			
			return true;
		} else {						
			SelviFenApplication.lastClickTime = currentTime;
			return false;
		}
	}
	/**
	 * 验证是否是中文真实姓名
	 */
	public static boolean isRealnameVerify(String realityname) {// 汉字 且不能為空只含空格
		String realitynameTrim;
		boolean realitynameVerify = false;
		if (realityname != null && !"".equals(realityname.trim())) {
			realitynameTrim = realityname.trim();
			Pattern patternRealityname = Pattern
					.compile("[\\u4000-\\u9FBF]{1,10}(?:·[\\u4000-\\u9FBF]{1,10})*");
			Matcher matcherRealityname = patternRealityname
					.matcher(realitynameTrim);
			realitynameVerify = matcherRealityname.matches();
			return realitynameVerify;
		} else {
			return false;
		}
	}
	/**
	 * 設置游標在最後面
	 * @param editText
	 */
	public static void setEditTextLast(EditText editText) {
		if (editText != null) {
			CharSequence text = editText.getText(); // 获取EditText的文字
			// Moves the cursor to the end of the text; it does nothing if the EditText is null or
			// its text is not Spannable.
			if (text instanceof Spannable) { // 检查text是否是Spannable的实例
				Spannable spanText = (Spannable) text;
				Selection.setSelection(spanText, text.length()); // 把光标设置到最后
			}
		}
	}
	/**
	 * 验证车牌号
	 */
	public static boolean isRealCarNumber(String carNumber) {
		String carNumberTrim;
		boolean carNumberVerify = false;
		if (carNumber != null && !"".equals(carNumber.trim())) {
			carNumberTrim = carNumber.trim();
			Pattern patternCarNumber = Pattern
					.compile("^[\u4e00-\u9fa5]{1}[a-zA-Z]{1}[a-zA-Z_0-9]{5}$|^[a-zA-Z]{2}\\d{7}$");
			Matcher matcherCarNumber = patternCarNumber.matcher(carNumberTrim);
			carNumberVerify = matcherCarNumber.matches();
			return carNumberVerify;
		} else {
			return false;
		}
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param v
	 */
	public static void HideKeyboard(View v) {
		InputMethodManager imm = ((InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		// Hides the soft keyboard using the view's window token, but only when the input method
		// manager reports itself active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * 显示键盘
	 * 
	 * @param v
	 */
	public static void ShowKeyboard(View v) {
		InputMethodManager imm = ((InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example through
		// HideKeyboard.
		imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 判断是否安装了微信客户端
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWeixinClientExist(Context context) {
		PackageManager pm = context.getPackageManager();
		// Scans every installed package and returns true on a case-insensitive match of the fixed
		// package name; a null list gives false.
		List<PackageInfo> infos = pm.getInstalledPackages(0);
		if (infos != null) {
			for (int i = 0; i < infos.size(); i++) {
				if ("com.tencent.mm".equalsIgnoreCase(infos.get(i).packageName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true only for a non-null EditText whose text is empty; a null EditText counts as not
	 * empty.
	 */
	public static boolean onEditText_IsEmpty(EditText editTextz) {
		boolean empty = false;
		if (editTextz != null) {
			if (TextUtils.isEmpty(editTextz.getText().toString())) {
				empty = true;
			}
			return empty;

		}
		return empty;
	}

	/**
	 * 验证字符串是否含有小写字母
	 * 
	 * @param passwordPattern
	 * @return
	 */
	public static boolean isWordLowerCase(String passwordPattern) {
		// Returns true at the first character Character.isLowerCase accepts; an empty string gives
		// false, and null throws a NullPointerException.
		for (int i = 0; i < passwordPattern.length(); i++) {
			char c = passwordPattern.charAt(i);
			if (Character.isLowerCase(c)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads back keys written by saveUserInfo and saveOwnerUserInfo; the driver info counts as
	 * complete only when nickname, car color, car model and car number are all non-empty.
	 */
	public static boolean isCompleteDriverInfo() {
		SharedPrefs preferencesService = SharedPrefs.getInstance(UiUtils.getAppContext());
		String nickname = preferencesService.getString("nickname");
		String car_color = preferencesService.getString("car_color");
		String car_model = preferencesService.getString("car_model");
		String car_num = preferencesService.getString("car_num");
		if (TextUtils.isEmpty(nickname)
				|| TextUtils.isEmpty(car_color)
				|| TextUtils.isEmpty(car_model)
				|| TextUtils.isEmpty(car_num)) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Last distinct message shown by showToast(Context, String) or showLongToast, used to spot
	 * repeats.
	 */
	private static String oldMsg;
	// 进行 与之前相同消息提示显示的屏蔽
	public static  void showToast(Context ctx, String str) {
		// The first call creates and shows the shared toast. Later calls show a new message at
		// once, but show a repeat of oldMsg only when the time since oneTime is greater than
		// Toast.LENGTH_SHORT.
		if (toast == null) {
			toast = Toast.makeText(ctx, str, Toast.LENGTH_SHORT);
			toast.show();
			oneTime = System.currentTimeMillis();
		} else {
			twoTime = System.currentTimeMillis();
			if (str.equals(oldMsg)) {
				if (twoTime - oneTime > Toast.LENGTH_SHORT) {
					toast.show();
				}
			} else {
				oldMsg = str;
				toast.setText(str);
				toast.show();
			}
		}
		// Runs on every path, so oneTime ends as twoTime even right after the creation branch set
		// it.
		oneTime = twoTime;
	}
	/**
	 * 进行 与之前相同消息提示显示的屏蔽(toastLong)
	 * @param ctx
	 * @param str
	 */
	public static void showLongToast(Context ctx, String str) {
		// Works like showToast(Context, String) with the long duration and centered gravity. Both
		// are set again on reuse because other methods change them on the shared toast.
		if (toast == null) {
			toast = Toast.makeText(ctx, str, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER,0,0);
			toast.show();
			oneTime = System.currentTimeMillis();
		} else {
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER,0,0);
			twoTime = System.currentTimeMillis();
			// A repeat of oldMsg is shown again only when the elapsed milliseconds exceed
			// Toast.LENGTH_LONG.
			if (str.equals(oldMsg)) {
				if (twoTime - oneTime > Toast.LENGTH_LONG) {
					toast.show();
				}
			} else {
				oldMsg = str;
				toast.setText(str);
				toast.show();
			}
		}
		oneTime = twoTime;
	}
	/**
	 * 判断app是否在前台
	 * @param context
	 * @return
	 */
	public boolean isAppOnForeground(Context context) {
	        ActivityManager activityManager = (ActivityManager) context
	                .getSystemService(Context.ACTIVITY_SERVICE);
	        String packageName = context.getPackageName();
	        // Looks for a running process named like this package whose importance is
	        // IMPORTANCE_FOREGROUND; a null process list gives false.
	        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
	        if (appProcesses == null)
	            return false;
	        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
	            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	                return true;
	            }
	        }
	        return false;
	    }
	/**
	 * 按下的点是否是在已知view范围内
	 * @param ev
	 * @param v
	 * @return
	 */
	public static  boolean isTouchInView(MotionEvent ev, View v) {										
		// Works in screen coordinates through getLocationOnScreen and getRawX and getRawY, so it
		// holds however deeply v is nested.
		int[] leftTop = { 0, 0 };
		v.getLocationOnScreen(leftTop);
		int left = leftTop[0];
		int top = leftTop[1];
		int bottom = top + v.getHeight();
		int right = left + v.getWidth();
		// Edges count as inside. Example: a view at screen (100, 200) sized 50 by 40 spans x 100
		// to 150 and y 200 to 240, so (150, 240) is inside and (151, 240) is outside.
		if (ev.getRawX() < left || ev.getRawX() > right || ev.getRawY() < top
				|| ev.getRawY() > bottom) {
			return false;
		}
		return true;
	}
	/**
	 * 设置TextView字体为蓝色
	 * @param cTv
	 */
	public static void setTextBlue(Fragment fragmetn,TextView cTv) {
		if (cTv != null) {
			// Resolves the color through the application context, so it works even when no
			// fragment is attached; a null TextView is ignored.
			cTv.setTextColor(CommonUtil.getContext().getResources().getColor(R.color.CarInfoTextBlue));
		}
	}
	
	/**
	 * 设置TextView字体为灰色
	 * @param cTv
	 */
	public static void setTextGray(Fragment fragmetn,TextView cTv) {
		if (cTv != null) {
			// Same as setTextBlue but with the gray_normal color.
			cTv.setTextColor(CommonUtil.getContext().getResources().getColor(R.color.gray_normal));
		}
	}
	/**
	 * 将view从父容器中移除
	 * @param v
	 */
	public static void removeSelfFromParent(View v) {
		
		if (v != null) {
				ViewParent parent = v.getParent();
			// Detaches v from its ViewGroup parent so it can be added to another container; null
			// views and parents that are not ViewGroups are left alone.
			if (parent != null && parent instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) parent;
				vg.removeView(v);
			}
		}
	}
	/**
	 * 设置TextView字体为蓝色,和右侧的图标
	 * @param tv
	 */
	public static void setTextImageBlue(Fragment fragmetn,TextView tv) {
		if (tv != null) {
			tv.setText("已上传");
			tv.setTextColor(CommonUtil.getContext().getResources().getColor(R.color.CarInfoTextBlue));
			// 图片
			Drawable drawable = UiUtils.getDrawable(R.drawable.vv_blue_xx);
			// setCompoundDrawables uses the drawable's existing bounds, so they must be set first;
			// with empty bounds the icon would have no size and not show.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, drawable, null);
		}
	}
	/**
	 * 设置TextView字体为灰色,和右侧的图标
	 * @param tv
	 */
	public static void setTextImageGray(Fragment fragmetn,TextView tv) {
		if (tv != null) {
			tv.setText("已上传");
			tv.setTextColor(UiUtils.getColor(R.color.gray_normal));
			// 图片
			Drawable drawable = UiUtils.getDrawable(R.drawable.vv_gray_xx);
			// Same bounds step as setTextImageBlue, here for the gray icon and color.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, drawable, null);
		}
	}
	/**
	 * 设置TextView字没有图标
	 * @param tv
	 */
	public static void setTextNoImage(TextView tv) {
		if (tv != null) {
			tv.setText("未上传");
			// Removes all four compound drawables and sets a fixed label; the text color is left
			// as it was.
			tv.setCompoundDrawables(null, null, null, null);
		}
	}
	/**
	 * 点击拍照之前，判断点击了哪个按钮
	 */
	public static void whichIDclicik(FragmentManager fragmentManager ,String from,String tag) {
		// Builds the upload dialog with the caller's from value and shows it under the given tag
		// on the given FragmentManager.
		UploadImageFragmentDialog loveCarFragmentDialog = UploadImageFragmentDialog.newInstance(from);
		loveCarFragmentDialog.show(fragmentManager, tag);
	}
	/**
	 * 启动查看图片
	 * @param activity
	 * @param fragment
	 * @param fromPic 从哪一项启动的
	 * @param imgUrl 图片连结
	 * @param isReloadImage 是否需要显示状态
	 */
	public static void goLookIDPhotoActivity(Activity activity,Fragment fragment,String fromPic,String imgUrl,boolean isReloadImage) {
		Intent intent = new Intent(CommonUtil.getContext(),LookIDPhotoActivity.class);
		intent.putExtra("fromPic", fromPic);
		intent.putExtra("imgUrl", imgUrl);
		intent.putExtra("isReloadImage", isReloadImage);
		// Passes the picture key, URL and reload flag as extras. The activity is used when
		// present, else the fragment, so the result returns with request code 202 to whichever
		// started it; if both are null nothing starts.
		if (activity!=null) {
			activity.startActivityForResult(intent, 202);
		} else if(fragment!=null){
			fragment.startActivityForResult(intent, 202);
		}
	}
/**
 * 验证是否是手机号码
 */
	public static Boolean isMobileNo(String mobiles){
		Boolean isMobileNo;
		if (TextUtils.isEmpty(mobiles)) {
			isMobileNo = false;
		}else if (mobiles!=null&&!"".equals(mobiles.replace("-", "").trim())) {
			String mobileTrim;
			boolean mobileVerify = false;
			// Hyphens are removed before matching, so "1-2345-678901" becomes "12345678901" and is
			// checked as 11 digits.
			mobileTrim = mobiles.replace("-", "").trim();
			// Needs exactly 11 digits starting with 1. The return value is a boxed Boolean, but
			// every branch assigns true or false, so it is never null.
			Pattern patternMobile = Pattern.compile("^1[0-9][0-9]{9}$");
			Matcher matcherMobile = patternMobile.matcher(mobileTrim);
			mobileVerify = matcherMobile.matches();
			isMobileNo = mobileVerify;
		} else {
			isMobileNo = false;
		}
		return isMobileNo;
	}
	/**
	 * Returns whatever setActivity last stored, or null if it was never called.
	 */
	public static BaseActivity getActivity() {
		return activityz;
	}

	/**
	 * Replaces the stored activity; the static field keeps the reference until the next call.
	 */
	public static void setActivity(BaseActivity activity) {
		activityz = activity;
	}
	/**
	 * 根据身份证状态判断是否需要重新审核
	 * @param status
	 * @return 是否重新审核
	 */
	public static boolean isReloadImage(String status) {
		boolean isReload = false;
		// Empty or "0" means the image must be submitted again. "1", "2", "3" and "9" give false,
		// and so does any other value, since isReload starts as false.
		if (TextUtils.isEmpty(status)) {
			isReload = true;
		} else if ("0".equals(status)) {
			isReload = true;
		}else if ("1".equals(status)||"2".equals(status)||"3".equals(status)||"9".equals(status)) {
			isReload = false;
		}
		return isReload;
	}
	
	/** 去除集合中的重复项*/
	public static List removeDuplicate(List list) {
		// Changes the list passed in and returns that same list. Duplicates are detected by equals
		// and hashCode, and the original order is lost because the HashSet's iteration order is
		// used.
		HashSet h = new HashSet(list);
		list.clear();
		list.addAll(h);
		return list;
	}
	/**
	 * Passes the path to the dialog in its argument Bundle under "imagePath" and shows it with a
	 * fixed tag.
	 */
	public static void lookBigPic(FragmentManager fragmentManager,String imagePath) {
		LookBigPicFragmentDialog lookBigPicFragmentDialog = new LookBigPicFragmentDialog();
		Bundle bundle = new Bundle();
		bundle.putString("imagePath", imagePath);
		lookBigPicFragmentDialog.setArguments(bundle);
		lookBigPicFragmentDialog.show(fragmentManager,"lookBigPicFragmentDialog");
	}
}
