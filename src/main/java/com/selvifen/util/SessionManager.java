package com.selvifen.util;

import android.os.Handler;
import android.os.Looper;

import com.selvifen.SelviFenApplication;

/*登录会话的心跳：登录后按间隔带着会话询问服务端，保持会话有效；退出登录时停止*/
public class SessionManager {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static HeartbeatTask currentTask;
    private final SelviFenApplication application;

    public SessionManager(SelviFenApplication application) {
        this.application = application;
    }

    /** 从 delayMillis 后起，每 intervalSeconds 秒一次心跳；会话为空时不启动 */
    public void startHeartbeat(String sessionId, int intervalSeconds, long delayMillis) {
        stop();
        if (sessionId == null || sessionId.length() == 0) {
            return;
        }
        currentTask = new HeartbeatTask(handler, intervalSeconds * 1000L);
        handler.postDelayed(currentTask, delayMillis);
    }

    public void stop() {
        if (currentTask != null) {
            handler.removeCallbacks(currentTask);
            currentTask = null;
        }
    }
}
