/*
 * Confirm action used until a tab is selected; it picks a fragment from the pager's current item
 * at click time.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.ClickAction;

class WithdrawalConfirmCallback implements ClickAction{
    final WithdrawalActivity activity;

    WithdrawalConfirmCallback(WithdrawalActivity context){
        activity = context;
    }
    // Confirms the withdrawal on the fragment of the current tab.
    @Override
    public void perform() {
        // Any position other than 0 is treated as the deposit-card tab.
        if (activity.viewPager.getCurrentItem() == 0) {
            // If the fragment field is unset, the null check turns the click into a no-op.
            if (activity.alipayFragment != null) {
                activity.alipayFragment.confirmWithdrawal();
            }
        } else {
            if (activity.depositCardFragment != null) {
                activity.depositCardFragment.confirmWithdrawal();
            }
        }
    }
}
