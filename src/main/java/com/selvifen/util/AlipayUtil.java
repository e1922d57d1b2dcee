package com.selvifen.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.selvifen.config.ApiUrls;
import com.selvifen.model.AlipayOrderInfo;

import java.util.Locale;

/**
 * 支付宝支付：在后台线程调用支付宝 SDK 的 PayTask，结果经 Handler 发回界面线程
 */
public class AlipayUtil {

    public static final int SDK_PAY_FLAG = 1;

    /** 支付宝 SDK 的支付成功状态码 */
    private static final String RESULT_STATUS_SUCCESS = "9000";

    public static void pay(Handler handler, Activity activity, AlipayOrderInfo order) {
        String payInfo = getOrderInfo(order);
        new Thread(new AlipayPayTask(activity, payInfo, handler)).start();
    }

    /**
     * 处理 PayTask 返回的结果串，如 resultStatus={9000};memo={};result={...}
     */
    public static void handlePayResult(Message msg, PayCallback callback) {
        if (msg.what != SDK_PAY_FLAG)
            return;
        String resultStatus = getValue((String) msg.obj, "resultStatus");
        if (TextUtils.equals(resultStatus, RESULT_STATUS_SUCCESS)) {
            callback.onPaySuccess();
        } else {
            callback.onPayFail();
        }
    }

    private static String getOrderInfo(AlipayOrderInfo order) {
        StringBuilder sb = new StringBuilder();
        sb.append("out_trade_no=\"").append(order.getTradeNo()).append("\"");
        sb.append("&subject=\"").append(order.getSubject()).append("\"");
        sb.append("&body=\"").append(order.getAttach()).append("\"");
        sb.append("&total_fee=\"").append(String.format(Locale.US, "%.2f", order.getAmount())).append("\"");
        sb.append("&notify_url=\"").append(ApiUrls.aliCallbackUrl).append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        return sb.toString();
    }

    private static String getValue(String result, String key) {
        if (result == null)
            return null;
        for (String part : result.split(";")) {
            if (part.startsWith(key + "={") && part.endsWith("}")) {
                return part.substring(key.length() + 2, part.length() - 1);
            }
        }
        return null;
    }
}
