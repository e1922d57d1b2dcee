/*
 * Opens DriverCancelAfterPayedActivity for the order whose id was given when the listener was
 * built. The progress screen stays open underneath.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;

import com.selvifen.activity.ClickAction;

/**
 * 注文IDを渡して {@link DriverCancelAfterPayedActivity} を開く。
 */
class DriverProgressCancelListener implements ClickAction {

    final DriverProgressStatusActivity activity;
    final int orderId;

    DriverProgressCancelListener(DriverProgressStatusActivity ctx, int orderId) {
        activity = ctx;
        this.orderId = orderId;
    }

    @Override
    public void perform() {
        Bundle bundle = new Bundle();
        // The int id is sent as a String under "o_id", for example 42 becomes "42", the form the
        // cancel screen receives it in.
        bundle.putString("o_id", orderId + "");
        Intent intent = new Intent(activity, DriverCancelAfterPayedActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
