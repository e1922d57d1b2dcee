/*
 * Confirm action installed when tab 1 is selected; each click asks the deposit-card fragment to
 * confirm the withdrawal.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.ClickAction;

class WithdrawalDepositConfirmCallback implements ClickAction{
    final WithdrawalActivity activity;

    WithdrawalDepositConfirmCallback(WithdrawalActivity context){
        activity = context;
    }
    @Override
    public void perform() {
        activity.depositCardFragment.confirmWithdrawal();
    }
}
