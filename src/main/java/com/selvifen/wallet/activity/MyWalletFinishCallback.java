/*
 * Title-bar back action that finishes the MyWalletActivity passed to its constructor.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.FinishAction;

class MyWalletFinishCallback implements FinishAction{
    final MyWalletActivity activity;

    MyWalletFinishCallback(MyWalletActivity context){
        activity = context;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}
