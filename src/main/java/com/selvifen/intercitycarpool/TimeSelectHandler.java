package com.selvifen.intercitycarpool;

import com.selvifen.util.TimeFormatUtil;
import com.selvifen.view.StringBoolCallback;

class TimeSelectHandler implements StringBoolCallback {
    final ICAddNewSettingActivity activity;
    TimeSelectHandler(ICAddNewSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(String result, boolean isStartOff) {
        activity.departTime = result;
        if (isStartOff) {
            activity.timeText.setText("马上走");
        } else {
            activity.timeText.setText(TimeFormatUtil.formatShortTime(activity.departTime));
        }
    }
}
