/*
 * Builds the JSON-style state string for a payment result and ends a payment session.
 * notifyPayExit hands the response to the callback registered on BaiduPay, broadcasts an exit
 * intent, and then clears the shared PayDataManager state. An empty response is replaced by a
 * state string with code 2.
 */
package com.baidu.android.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pay.data.PayDataManager;
import com.baidu.android.pay.model.PayStateContent;
import com.baidu.android.pay.model.PayStateModle;
import com.baidu.android.pay.util.LogUtil;

public final class PayResultUtil {
    /**
     * Every case, including default, sets the same code and content, so the output depends only on
     * the arguments and on PayStateModle.toString.
     */
    public static String buildStateJson(int stateCode, PayStateContent content) {
        PayStateModle stateModle = new PayStateModle();
        switch (stateCode) {
            case 0:
                stateModle.setStatecode(stateCode);
                stateModle.setContent(content);
                break;
            case 1:
                stateModle.setStatecode(stateCode);
                stateModle.setContent(content);
                break;
            case 2:
                stateModle.setStatecode(stateCode);
                stateModle.setContent(content);
                break;
            default:
                stateModle.setStatecode(stateCode);
                stateModle.setContent(content);
                break;
        }
        return stateModle.toString();
    }

    public static void notifyPayExit(Context context, int resultCode, String response) {
        LogUtil.traces();
        Intent intent = new Intent("com.baidu.android.pay.EXIT");
        // Treats both null and "" as missing, so the callback always receives a non-empty string.
        // For example, a null response becomes buildStateJson(2, null).
        if (TextUtils.isEmpty(response)) {
            response = buildStateJson(2, null);
        }
        PayCallBack payCallBack = BaiduPay.getInstance().getPayBack();
        if (payCallBack != null) {
            try {
                payCallBack.onPayResult(resultCode, response);
            } catch (Exception e) {
                LogUtil.e("Pay", "call back error", e);
            }
        }
        // The intent carries only its action. The result code and response are not attached to it.
        context.sendBroadcast(intent);
        // Runs last, after the callback and the broadcast have finished.
        PayDataManager.getInstance().reset();
    }
}
