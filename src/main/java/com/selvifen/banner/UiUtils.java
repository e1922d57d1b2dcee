/*
 * Static helpers that reach the application context, resources and main-thread handler held by the
 * application class. Posting, delayed posting and callback removal all go through that one
 * handler, which lets a task cancel its own pending runs. runOnUiThread runs its task inline when
 * already on the main thread and posts it otherwise.
 */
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
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5, so 28.
    return (int) (dp * metrics.density + 0.5f);
  }

  public static long getMainThreadId() {
    return SelviFenApplication.getMainThreadId();
  }

  public static boolean isOnMainThread() {
    // Compares the current thread id with the id the application recorded for its main thread.
    return android.os.Process.myTid() == getMainThreadId();
  }

  public static void runOnUiThread(Runnable r) {
    if (isOnMainThread()) {
      r.run();
    } else {
      post(r);
    }
  }

  public static View inflate(int id) {
    return LayoutInflater.from(getAppContext()).inflate(id, null);
  }

  public static Resources getResources() {
    return getAppContext().getResources();
  }

  public static Drawable getDrawable(int id) {
    return getResources().getDrawable(id);
  }

  public static Context getAppContext() {
    return SelviFenApplication.getContext();
  }

  public static int getColor(int id) {
    return getResources().getColor(id);
  }

  public static Handler getMainHandler() {
    return SelviFenApplication.getMainHandler();
  }

  public static boolean post(Runnable r) {
    return getMainHandler().post(r);
  }

  public static boolean postDelayed(Runnable r, long delayMillis) {
    return getMainHandler().postDelayed(r, delayMillis);
  }

  public static void removeCallbacks(Runnable r) {
    getMainHandler().removeCallbacks(r);
  }
}
