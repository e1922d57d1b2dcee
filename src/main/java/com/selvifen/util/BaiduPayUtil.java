package com.selvifen.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.baidu.android.pay.BaiduPay;
import com.selvifen.config.ApiUrls;
import com.selvifen.model.BaiduPayOrderInfo;

import java.util.HashMap;

/**
 * 百度钱包支付
 */
public class BaiduPayUtil {

    /**
     * 调起百度钱包付款，结果由 callback 收到（ConfirmPayActivity 对此捕获 NameNotFoundException）
     */
    public static void pay(Activity activity, BaiduPayOrderInfo order, PayCallback callback)
            throws PackageManager.NameNotFoundException {
        StringBuilder sb = new StringBuilder();
        sb.append("order_no=").append(order.getTradeNo());
        sb.append("&goods_name=").append(order.getSubject());
        sb.append("&total_amount=").append(order.getAmountInFen());
        sb.append("&currency=1");
        sb.append("&return_url=").append(ApiUrls.baiduCallbackUrl);
        sb.append("&extra=").append(order.getAttach());
        sb.append("&input_charset=1");

        BaiduPay.getInstance().doPay(activity, sb.toString(), new BaiduPayResultListener(callback),
                new HashMap<String, String>());
    }
}
