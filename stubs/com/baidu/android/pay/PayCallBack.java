/* Stand-in for the Baidu Wallet SDK's PayCallBack (not served): the result of a payment,
 * state code 0 paid, 1 paying, 2 cancelled, other codes failed. */
package com.baidu.android.pay;

public interface PayCallBack {
    void onPayResult(int stateCode, String payDesc);
}
