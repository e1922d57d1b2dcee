package com.selvifen.banner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.selvifen.SelviFenApplication;

public class UiUtils {
  public static int dp(int dp) {
    DisplayMetrics metrics = getAppContext().getResources().getDisplayMetrics();
    return (int) (dp * metrics.density + 0.5f);
  }

  public static long getMainThreadId() {
    return SelviFenApplication.getMainThreadId();
  }

  public static boolean isOnMainThread() {
    return android.os.Process.myTid() == getMainThreadId();
  }

  public static void runOnUiThread(Runnable r) {
    if (isOnMainThread()) {
      r.run();
    } else {
      post2(r);
    }
  }

  public static View inflate2(int id) {
    return LayoutInflater.from(getAppContext()).inflate(id, null);
  }

  public static Resources getResources2() {
    return getAppContext().getResources();
  }

  public static Drawable getDrawable2(int id) {
    return getResources2().getDrawable(id);
  }

  public static Context getAppContext() {
    return SelviFenApplication.getContext();
  }

  public static int getColor2(int id) {
    return getResources2().getColor(id);
  }

  public static Handler getMainHandler() {
    return SelviFenApplication.getMainHandler();
  }

  public static boolean post2(Runnable r) {
    return getMainHandler().post(r);
  }

  public static boolean postDelayed2(Runnable r, long delayMillis) {
    return getMainHandler().postDelayed(r, delayMillis);
  }

  public static void removeCallbacks2(Runnable r) {
    getMainHandler().removeCallbacks(r);
  }
}
