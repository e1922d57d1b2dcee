package com.selvifen.util;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;

/*心跳的回应：交给 ResponseParser 检查，会话失效时它让应用回到登录前的状态*/
class HeartbeatCallback implements ResultCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        try {
            ResponseParser.parseResponse(result);
        } catch (Exception e) {
            LogUtil2.log("SessionManager", "heartbeat: " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        LogUtil2.log("SessionManager", "heartbeat failed: " + message);
    }
}
