/*
 * Keeps the first cancel reason checkbox exclusive by unchecking boxes two and three when it
 * becomes checked. Unchecking it leaves the others untouched.
 */
package com.selvifen.driver.pinche;

import android.widget.CompoundButton;

/** 取消拼车页理由选项一勾选监听器 —— 与其余两项互斥，仅保留本项选中。 */
class DriverCancelCheckOneListener implements CompoundButton.OnCheckedChangeListener {

    final DriverCancelAfterPayedActivity activity;

    DriverCancelCheckOneListener(DriverCancelAfterPayedActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The box's current state is read instead of the callback flag. The setChecked(false)
        // calls fire the sibling listeners, which do nothing because their boxes are now
        // unchecked.
        if (activity.reasonBox1.isChecked()) {
            activity.reasonBox2.setChecked(false);
            activity.reasonBox3.setChecked(false);
        }
    }

}
