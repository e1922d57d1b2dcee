/*
 * Title-bar back action that closes the payment details screen by finishing the activity it was
 * built with.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.FinishAction;

class PaymentDetailsFinishCallback implements FinishAction{
    final PaymentDetailsActivity activity;

    PaymentDetailsFinishCallback(PaymentDetailsActivity context){
        activity = context;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}
