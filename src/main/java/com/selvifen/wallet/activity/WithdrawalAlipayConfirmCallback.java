/*
 * Confirm action installed when tab 0 is selected; it forwards the click to the Alipay fragment
 * without checking which tab is visible.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.ClickAction;

class WithdrawalAlipayConfirmCallback implements ClickAction{
    final WithdrawalActivity activity;

    WithdrawalAlipayConfirmCallback(WithdrawalActivity context){
        activity = context;
    }
    @Override
    public void perform() {
        activity.alipayFragment.confirmWithdrawal();
    }
}
