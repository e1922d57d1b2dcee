package com.selvifen.event;

/**
 * 微信支付的结果
 */
public class WechatPayResultEvent {
    private boolean success;

    public WechatPayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
