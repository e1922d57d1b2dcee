package com.selvifen.util;

/**
 * 日志：各个名字都交给 Logger（由 Logger.isPrintLog 控制是否输出）
 */
public class LogUtil2 {

    public static void log(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void print(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger.w(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Logger.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
