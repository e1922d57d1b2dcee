package com.selvifen.util;

/*短信验证码已自动填入*/
public interface SmsCodeCallback {
    void onCodeReceived();
}
