/* Stand-in for the Alipay SDK's PayTask (not served): no Alipay can be reached here, so every
 * payment answers resultStatus 6001 (the user left the payment, not paid); never 9000 (paid).
 * It has no switch that changes that. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Run off the main thread, as the SDK asks; returns the result string. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
