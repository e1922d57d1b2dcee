/*
 * Bridges token retrieval to payment. On success it packages the token and resumes payment through
 * BaiduPay.payWithToken with the context, order and callback captured at construction. On failure
 * it reports result code 4 directly to the callback.
 */
package com.baidu.android.pay;

import android.content.Context;

import com.baidu.android.pay.auth.TokenCallback;

import java.util.HashMap;
import java.util.Map;

class TokenPayCallback implements TokenCallback {
    final BaiduPay baiduPay;
    private final Context context;
    private final String orderInfo;
    private final PayCallBack payCallBack;

    TokenPayCallback(BaiduPay baiduPay, Context context, String orderInfo, PayCallBack pb) {
        this.baiduPay = baiduPay;
        this.context = context;
        this.orderInfo = orderInfo;
        this.payCallBack = pb;
    }

    @Override
    public void onTokenReceived(int tokenType, String token) {
        Map<String, String> tokenMap = new HashMap<>();
        // The token type is stored as a decimal string, so 1 becomes "1".
        tokenMap.put("userType", new StringBuilder(String.valueOf(tokenType)).toString());
        tokenMap.put("tokenValue", token);
        // Reuses the fields fixed at construction, so one instance serves a single order.
        this.baiduPay.payWithToken(this.context, this.orderInfo, this.payCallBack, tokenMap);
    }

    @Override
    public void onTokenFailed(int type, String token) {
        // Reports through the callback alone and passes a null response, without calling
        // notifyPayExit.
        this.payCallBack.onPayResult(4, null);
    }
}
