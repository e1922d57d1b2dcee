package com.selvifen.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/*进程工具类*/
public class ProcessUtil {

    /** 进程 pid 的进程名，找不到时为 null */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
