package com.selvifen.util;

import android.os.Handler;

import com.selvifen.api.ApiClient;

/*一次心跳：拉取消息，然后排下一次*/
class HeartbeatTask implements Runnable {
    private final Handler handler;
    private final long intervalMillis;

    HeartbeatTask(Handler handler, long intervalMillis) {
        this.handler = handler;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        ApiClient.getMessages(new HeartbeatCallback());
        handler.postDelayed(this, intervalMillis);
    }
}
