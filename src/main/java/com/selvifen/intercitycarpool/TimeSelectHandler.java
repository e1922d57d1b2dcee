/*
 * Stores the picked time in the add-setting activity and updates the time label shown there.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.util.DateUtil;
import com.selvifen.view.StringBoolCallback;

class TimeSelectHandler implements StringBoolCallback {
    final ICAddNewSettingActivity activity;
    TimeSelectHandler(ICAddNewSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(String result, boolean isStartOff) {
        // departTime takes the result even when isStartOff is true and the label shows the fixed
        // leave-now text, so a non-empty result still makes the save flag "1".
        activity.departTime = result;
        if (isStartOff) {
            activity.timeText.setText("马上走");
        } else {
            activity.timeText.setText(DateUtil.getTime(activity.departTime));
        }
    }
}
