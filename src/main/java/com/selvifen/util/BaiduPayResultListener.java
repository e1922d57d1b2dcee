package com.selvifen.util;

import com.baidu.android.pay.PayCallBack;

/**
 * 百度钱包的支付结果：状态码 0 为支付成功，其余（支付中、取消、失败）都是未支付
 */
class BaiduPayResultListener implements PayCallBack {
    private static final int STATE_SUCCESS = 0;

    private final PayCallback callback;

    BaiduPayResultListener(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPayResult(int stateCode, String payDesc) {
        if (stateCode == STATE_SUCCESS) {
            callback.onPaySuccess();
        } else {
            callback.onPayFail();
        }
    }
}
