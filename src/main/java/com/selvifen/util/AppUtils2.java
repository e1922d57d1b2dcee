/*
 * Static helpers shared across screens: toasts that reuse one Toast instance, text styling for
 * upload status, opening photo viewers and dialogs, keyboard and touch helpers, network and
 * package checks, and plate and phone number validation. Two save methods copy the fields of a
 * User into SharedPrefs under fixed keys. isUserInfoComplete later reads four of those keys back,
 * so its answer reflects only what an earlier save stored. The static toast, lastToastText and
 * time fields are shared by showToast, showShortToast and showLongToast, so a call to one changes
 * the text and duration the others then reuse.
 */
package com.selvifen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.banner.UiUtils;
import com.selvifen.model.User;
import com.selvifen.user.activity.LookIDPhotoActivity;
import com.selvifen.view.LookBigPicFragmentDialog;
import com.selvifen.view.UploadImageFragmentDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils2 {

    /**
     * Millisecond timestamps from System.currentTimeMillis, read and written only by showToast;
     * both start at 0.
     */
    private static long currentToastTime = 0, lastToastTime = 0;
    /**
     * The one Toast reused by all three toast methods. It is created lazily by whichever of them
     * runs first, with that method's context; after that, only its text and duration change.
     */
    private static Toast toast;
    /**
     * Written only in showToast's changed-text branch. The first call does not set it, so it stays
     * null until a second call. showShortToast and showLongToast change the toast text without
     * updating it.
     */
    private static String lastToastText;
    /**
     * Held only for getCurrentActivity; no other method in this class reads it.
     */
    private static BaseActivity currentActivity;

    public static Context getContext() {
        return UiUtils.getAppContext();
    }

    /**
     * Uses request code 202, so the caller's onActivityResult must check for that code. The
     * activity wins when both are given; the fragment is used only when the activity is null, so
     * the result goes to the fragment. With both null, nothing is started.
     */
    public static void openIdPhotoActivity(Activity activity, Fragment fragment, String fromPic, String imgUrl, boolean isReloadImage) {
        Intent intent = new Intent(getContext(), LookIDPhotoActivity.class);
        intent.putExtra("fromPic", fromPic);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("isReloadImage", isReloadImage);
        if (activity != null) {
            activity.startActivityForResult(intent, 202);
        } else {
            if (fragment != null) {
                fragment.startActivityForResult(intent, 202);
            }
        }
    }

    /**
     * The first call creates and shows the toast. Later calls either reshow it for the same text
     * or replace the text and show it. Example: calls with "A", "A", "A" create the toast, then
     * take the changed-text branch (lastToastText is still null) and set it to "A", then take the
     * same-text branch and reshow when at least 1 ms has passed.
     */
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
            lastToastTime = System.currentTimeMillis();
        } else {
            currentToastTime = System.currentTimeMillis();
            if (msg.equals(lastToastText)) {
                // A same-text repeat within the same millisecond as the stored time is not
                // reshown.
                if (currentToastTime - lastToastTime > 0) {
                    toast.show();
                }
            } else {
                lastToastText = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        // Runs on every path. After the first call, lastToastTime therefore holds
        // currentToastTime, which is still 0 until a later call sets it, and not the creation time
        // stored above.
        lastToastTime = currentToastTime;
    }


    /**
     * Colour comes from the application context resources. frag is not read, and a null textView
     * is ignored.
     */
    public static void setDefaultTextColor(Fragment frag, TextView textView) {
        if (textView != null) {
            Context context = getContext();
            int color = context.getResources().getColor(R.color.defaultTextColor);
            textView.setTextColor(color);
        }
    }

    /**
     * The dialog receives the path through its argument bundle under "imagePath", so it must read
     * that same key.
     */
    public static void showLookBigPicDialog(FragmentManager fm, String imagePath) {
        LookBigPicFragmentDialog dialog = new LookBigPicFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", imagePath);
        dialog.setArguments(bundle);
        dialog.show(fm, "lookBigPicFragmentDialog");
    }

    public static void showUploadImageDialog(FragmentManager fm, String param, String tag) {
        UploadImageFragmentDialog.newInstance(param).show(fm, tag);
    }


    /**
     * Does nothing when the input method manager reports no active input. The view must be
     * non-null because its context is read first.
     */
    public static void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Selection index equals the text length, so for "abc" the caret lands at 3, after the last
     * character. Text that is not Spannable is left unchanged.
     */
    public static void moveCursorToEnd(EditText editText) {
        if (editText != null) {
            CharSequence sq = editText.getText();
            if (sq instanceof Spannable) {
                Spannable spanText = (Spannable) sq;
                Selection.setSelection(spanText, sq.length());
            }
        }
    }

    /**
     * Clears all four compound drawables, undoing the right-side icon that setUploadedTextStyle
     * adds.
     */
    public static void setNotUploadedText(TextView textView) {
        if (textView != null) {
            textView.setText("未上传");
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    public static void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    /**
     * userStatistics must be non-null. Each value goes under a fixed key, and the keys include the
     * four that isUserInfoComplete reads back. The three lists use separate list writers on the
     * same SharedPrefs instance.
     */
    public static void saveUserStatistics(User userStatistics, Context context) {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(context);
        sharedPrefs.putString("avatar_url", userStatistics.getU_avatar());
        sharedPrefs.putString("is_insurance", userStatistics.getIs_insurance());
        sharedPrefs.putString("nickname", userStatistics.getU_nickname());
        sharedPrefs.putString("gender", userStatistics.getU_sex());
        sharedPrefs.putString("coupon_sum", userStatistics.getU_coupon_sum());
        sharedPrefs.putString("id_number_ins", userStatistics.getU_id_number_ins());
        sharedPrefs.putString("is_driver_check", userStatistics.getU_is_driver_check());
        sharedPrefs.putString("money_balance", userStatistics.getU_money_balance());
        sharedPrefs.putString("money_total", userStatistics.getU_money_total());
        sharedPrefs.putString("p_startoff_sum", userStatistics.getU_p_startoff_sum());
        sharedPrefs.putString("p_status1", userStatistics.getU_p_status1());
        sharedPrefs.putString("p_status2", userStatistics.getU_p_status2());
        sharedPrefs.putString("p_status3", userStatistics.getU_p_status3());
        sharedPrefs.putString("profession", userStatistics.getU_profession());
        sharedPrefs.putString("real_name_ins", userStatistics.getU_real_name_ins());
        sharedPrefs.putString("update_time", userStatistics.getU_update_time());
        sharedPrefs.putString("travelcard_pic", userStatistics.getU_travelcard_pic());
        sharedPrefs.putString("drivercard_pic", userStatistics.getU_drivercard_pic());
        sharedPrefs.putString("car_color", userStatistics.getU_car_color());
        sharedPrefs.putString("car_model", userStatistics.getU_car_model());
        sharedPrefs.putString("car_num", userStatistics.getU_car_num());
        sharedPrefs.putString("car_pic", userStatistics.getU_car_pic());
        sharedPrefs.putString("invite_name", userStatistics.getInvite_name());
        sharedPrefs.putString("invite_phone", userStatistics.getInvite_phone());
        sharedPrefs.putString("u_ins_update_sum", userStatistics.getU_ins_update_sum());
        sharedPrefs.putString("u_age", userStatistics.getU_age());
        sharedPrefs.putString("driver_change_car", userStatistics.getDriver_change_car());
        sharedPrefs.putString("sys_message_version", userStatistics.getSys_message_version());
        sharedPrefs.putString("hometown", userStatistics.getU_hometown());
        sharedPrefs.putString("u_id", userStatistics.getU_id());
        //标签保存
        SharedPrefs.getInstance(context).putMarkList("hobby_list", userStatistics.getHobby_list());
        //地点保存
        SharedPrefs.getInstance(context).putStringList("place_list", userStatistics.getPlace_list());
        //梦想保存
        SharedPrefs.getInstance(context).putMarkList("dream_list", userStatistics.getDream_list());
    }

    /**
     * Forces LENGTH_SHORT because showLongToast may have left the shared toast set to LENGTH_LONG.
     * lastToastText is not updated here.
     */
    public static void showShortToast(String description) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), description, Toast.LENGTH_SHORT);
        } else {
            toast.setText(description);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Returns true only when an active network exists, reports isConnected, and has state
     * CONNECTED. A missing service, no active network, or any exception all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            // 获取手机所有连接管理对象（包括对wi—fi,net等 连接的管理）
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            }
            // 获取网络连接管理的对象
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // 判断当前网络是否连接，可连接就是true，否则false

                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses raw screen coordinates on both sides, with inclusive edges. Example: a view at
     * (100,200) sized 50x30 accepts x 100..150 and y 200..230, so a touch at (150,230) returns
     * true.
     */
    public static boolean isTouchInsideView(MotionEvent event, View editText) {
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        if (x >= location[0] && x <= location[0] + editText.getWidth()
                && y >= location[1] && y <= location[1] + editText.getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Same as setDefaultTextColor but uses R.color.lightBlue. frag is not read.
     */
    public static void setHighlightTextColor(Fragment frag, TextView textView) {
        if (textView != null) {
            Context context = getContext();
            int color = context.getResources().getColor(R.color.lightBlue);
            textView.setTextColor(color);
        }
    }

    /**
     * A view that still has a parent cannot be added to another ViewGroup, so callers detach it
     * here first. A null view, or a parent that is not a ViewGroup, is left alone.
     */
    public static void removeFromParent(View v) {
        if (v != null) {
            ViewParent parent = v.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(v);
            }
        }
    }

    /**
     * Writes a smaller key set than saveUserStatistics, plus the three d_ keys. Keys not written
     * here keep whatever an earlier save stored.
     */
    public static void saveUserStatisticsSummary(User userStatisticsSummary, Context context) {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(context);
        sharedPrefs.putString("avatar_url", userStatisticsSummary.getU_avatar());
        sharedPrefs.putString("nickname", userStatisticsSummary.getU_nickname());
        sharedPrefs.putString("gender", userStatisticsSummary.getU_sex());
        sharedPrefs.putString("coupon_sum", userStatisticsSummary.getU_coupon_sum());
        sharedPrefs.putString("d_evaluate_score", userStatisticsSummary.getU_d_evaluate_score());
        sharedPrefs.putString("d_evaluate_sum", userStatisticsSummary.getU_d_evaluate_sum());
        sharedPrefs.putString("d_startoff_sum", userStatisticsSummary.getU_d_startoff_sum());

        sharedPrefs.putString("id_number_ins", userStatisticsSummary.getU_id_number_ins());
        sharedPrefs.putString("is_driver_check", userStatisticsSummary.getU_is_driver_check());
        sharedPrefs.putString("money_balance", userStatisticsSummary.getU_money_balance());
        sharedPrefs.putString("money_total", userStatisticsSummary.getU_money_total());

        sharedPrefs.putString("profession", userStatisticsSummary.getU_profession());
        sharedPrefs.putString("real_name_ins", userStatisticsSummary.getU_real_name_ins());
        sharedPrefs.putString("update_time", userStatisticsSummary.getU_update_time());
        sharedPrefs.putString("travelcard_pic", userStatisticsSummary.getU_travelcard_pic());
        sharedPrefs.putString("drivercard_pic", userStatisticsSummary.getU_drivercard_pic());
        sharedPrefs.putString("car_color", userStatisticsSummary.getU_car_color());
        sharedPrefs.putString("car_model", userStatisticsSummary.getU_car_model());
        sharedPrefs.putString("car_num", userStatisticsSummary.getU_car_num());
        sharedPrefs.putString("car_pic", userStatisticsSummary.getU_car_pic());
        sharedPrefs.putString("u_ins_update_sum", userStatisticsSummary.getU_ins_update_sum());
        sharedPrefs.putString("sys_message_version", userStatisticsSummary.getSys_message_version());
        sharedPrefs.putString("hometown", userStatisticsSummary.getU_hometown());
        sharedPrefs.putString("u_age", userStatisticsSummary.getU_age());
        sharedPrefs.putString("u_id", userStatisticsSummary.getU_id());
        //标签保存
        SharedPrefs.getInstance(context).putMarkList("hobby_list", userStatisticsSummary.getHobby_list());
        //地点保存
        SharedPrefs.getInstance(context).putStringList("place_list", userStatisticsSummary.getPlace_list());
        //梦想保存
        SharedPrefs.getInstance(context).putMarkList("dream_list", userStatisticsSummary.getDream_list());
    }

    /**
     * Same as showShortToast with LENGTH_LONG; this duration stays on the shared toast until
     * another method changes it.
     */
    public static void showLongToast(String description) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), description, Toast.LENGTH_LONG);
        } else {
            toast.setText(description);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Returns false if any of the four stored values is null or empty, and true only when all four
     * hold text.
     */
    public static boolean isUserInfoComplete() {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(UiUtils.getAppContext());
        String nickname = sharedPrefs.getString("nickname");
        String carColor = sharedPrefs.getString("car_color");
        String carModel = sharedPrefs.getString("car_model");
        String carNumber = sharedPrefs.getString("car_num");
        if (TextUtils.isEmpty(nickname)
                || TextUtils.isEmpty(carColor)
                || TextUtils.isEmpty(carModel)
                || TextUtils.isEmpty(carNumber)
                ) {
            return false;
        }
        return true;
    }

    /**
     * Scans every installed package for one fixed package name, ignoring case, and stops at the
     * first match. A null list or no match gives false.
     */
    public static boolean isWeChatInstalled(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if ("com.tencent.mm".equalsIgnoreCase(pinfo.get(i).packageName))
                    return true;
            }
        }
        return false;
    }

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Bounds must be set because setCompoundDrawables draws nothing for a drawable without bounds.
     * The minimum width and height serve as its size.
     */
    public static void setUploadedTextStyle(Fragment frag, TextView textView) {
        if (textView != null) {
            textView.setText("已上传");
            Context context = getContext();
            int color = context.getResources().getColor(R.color.defaultTextColor);
            textView.setTextColor(color);
            Drawable drawable = UiUtils.getDrawable(R.drawable.task_remind);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    //验证车牌号是否正确
    public static boolean isValidPlateNumber(String str) {
        // Null or blank input is rejected. Otherwise the trimmed text must wholly match one of two
        // forms: a character in U+4E00..U+9FA5, one Latin letter, then five letters, digits or
        // underscores; or two Latin letters and seven digits. Example: " AB1234567 " trims to
        // "AB1234567" and matches the second form.
        if (str == null || "".equals(str.trim())) {
            return false;
        } else {
            str = str.trim();
            Pattern p =
                    Pattern.compile("^[\u4e00-\u9fa5]{1}[a-zA-Z]{1}[a-zA-Z_0-9]{5}$|^[a-zA-Z]{2}\\d{7}$");
            Matcher m = p.matcher(str);
            return m.matches();
        }
    }

    /**
     * Stops at the first character for which Character.isLowerCase is true. An empty string
     * returns false, and null throws NullPointerException.
     */
    public static boolean hasLowerCase(String string) {
        boolean flag = false;
        for (int i = 0; i < string.length(); i++) {
            if (Character.isLowerCase(string.charAt(i))) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    //验证手机号是否正确（忽略"-"）
    public static Boolean isValidPhoneNumber(String str) {
        // Every "-" is removed and the result trimmed; it must then be exactly 11 digits starting
        // with 1. Example: "138-1234-5678" becomes "13812345678" and matches.
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            if (str.replace("-", "").trim() == null || "".equals(str.replace("-", "").trim())) {
                return false;
            } else {
                str = str.replace("-", "").trim();
                Pattern p1 = Pattern.compile("^1[0-9][0-9]{9}$");
                Matcher m1 = p1.matcher(str);
                return m1.matches();
            }
        }
    }

    //状态为空或为"0"时返回true
    public static boolean isPendingStatus(String status) {
        // Any value other than empty, null or "0" returns false, including codes outside 1, 2, 3
        // and 9, because result starts false.
        boolean result = false;
        if (TextUtils.isEmpty(status) || "0".equals(status)) {
            result = true;
        } else if ("1".equals(status) || "2".equals(status) || "3".equals(status) || "9".equals(status)) {
            result = false;
        }
        return result;
    }

}
