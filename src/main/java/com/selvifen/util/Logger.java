/*
 * Forwards to android.util.Log while the static isPrintLog flag is set and returns Log's result.
 * Otherwise it logs nothing and returns 0, and every level method follows this same single branch.
 */
package com.selvifen.util;

public class Logger {
    /**
     * Mutable and global: turning it off silences every method here for all callers.
     */
    public static boolean isPrintLog = true;
    public static int d(String tag, String msg) {
        if (isPrintLog)
            return android.util.Log.d(tag, msg);
        return 0;
    }
    public static int i(String tag, String msg) {
        if (isPrintLog)
            return android.util.Log.i(tag, msg);
        return 0;
    }
    public static int e(String tag, String msg) {
        if (isPrintLog)
            return android.util.Log.e(tag, msg);
        return 0;
    }
    public static int e(String tag, String msg, Throwable tr) {
        if (isPrintLog)
            return android.util.Log.e(tag, msg, tr);
        return 0;
    }
    public static int v(String tag, String msg) {
        if (isPrintLog)
            return android.util.Log.v(tag, msg);
        return 0;
    }
    public static int w(String tag, String msg) {
        if (isPrintLog)
            return android.util.Log.w(tag, msg);
        return 0;
    }

}
