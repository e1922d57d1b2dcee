/*
 * Declares init, taking three strings, and doPay, taking order details and a flag.
 */
package com.baidu.android.pay;

public interface WebPay {
    void doPay(String orderInfo, String params, String extra, boolean flag);

    void init(String key, String value, String extra);
}
