package com.selvifen.util;

import android.os.Handler;

import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;

/*一次心跳：带着会话查询本人信息（会话失效时服务端答 99），然后排下一次*/
class HeartbeatTask implements Runnable {
    private final Handler handler;
    private final long intervalMillis;

    HeartbeatTask(Handler handler, long intervalMillis) {
        this.handler = handler;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        try {
            ApiClient.getUserInfo(SelviFenApplication.getInstance().loadUser().getPhone(), new HeartbeatCallback());
        } catch (Exception e) {
            LogUtil2.log("SessionManager", "heartbeat: " + e.getMessage());
        }
        handler.postDelayed(this, intervalMillis);
    }
}
