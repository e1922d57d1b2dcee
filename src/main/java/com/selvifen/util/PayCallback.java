package com.selvifen.util;

/**
 * 支付结果回调
 */
public interface PayCallback {

    void onPaySuccess();

    void onPayFail();
}
