/*
 * Keeps the third cancel reason checkbox exclusive by unchecking boxes one and two when it becomes
 * checked. Unchecking it changes nothing else.
 */
package com.selvifen.driver.pinche;

import android.widget.CompoundButton;

/** 取消拼车页理由选项三勾选监听器 —— 与其余两项互斥，仅保留本项选中。 */
class DriverCancelCheckThreeListener implements CompoundButton.OnCheckedChangeListener {

    final DriverCancelAfterPayedActivity activity;

    DriverCancelCheckThreeListener(DriverCancelAfterPayedActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the checked state matters here. Clearing the siblings triggers their listeners,
        // which stop at their own isChecked test.
        if (activity.reasonBox3.isChecked()) {
            activity.reasonBox1.setChecked(false);
            activity.reasonBox2.setChecked(false);
        }
    }

}
