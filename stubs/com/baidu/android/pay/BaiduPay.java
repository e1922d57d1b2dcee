/* Stand-in for the Baidu Wallet SDK's BaiduPay (not served): no wallet can be reached here,
 * so every payment ends as cancelled (state code 2, the code the SDK reports when the pay
 * screen is left) and nothing is ever paid. It has no switch that changes that. */
package com.baidu.android.pay;

import android.content.Context;

import java.util.Map;

public class BaiduPay {
    private static final int STATE_CANCEL = 2;

    private static final BaiduPay instance = new BaiduPay();

    public static BaiduPay getInstance() {
        return instance;
    }

    public void doPay(Context context, String orderInfo, PayCallBack callBack, Map<String, String> params) {
        callBack.onPayResult(STATE_CANCEL, null);
    }
}
