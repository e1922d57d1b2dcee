/*
 * Click action that opens ImpressionLabelActivity for the current order's user on a
 * DriverStatusListToActivity, passing that user's id as the "u_id" extra.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;

import com.selvifen.activity.ClickAction;

class DriverStatusImpressionListener implements ClickAction
{
    final DriverStatusListToActivity activity;

    DriverStatusImpressionListener(DriverStatusListToActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform()
    {
        Intent intent = new Intent(activity, ImpressionLabelActivity.class);
        // The activity's orderDetail must already be set when this runs, or getU_id is called on
        // null.
        intent.putExtra("u_id", activity.orderDetail.getU_id());
        activity.startActivity(intent);
    }
}
