package com.selvifen.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 调用支付宝 SDK 付款（耗时，在后台线程运行），把结果串发给 Handler
 */
class AlipayPayTask implements Runnable {
    private final Activity activity;
    private final String payInfo;
    private final Handler handler;

    AlipayPayTask(Activity activity, String payInfo, Handler handler) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = AlipayUtil.SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
