/*
 * Stores the departure time chosen in the picker on the activity and shows it in the label trimmed
 * to hours and minutes.
 */
package com.selvifen.route.activity;

import com.selvifen.util.DateUtil;
import com.selvifen.view.OnTimeSelectedListener;

/**
 * 选择时间接口实现.
 */
class TimeSelectListener implements OnTimeSelectedListener {

    /** driver modify route activity.*/
    final DriverModifyRouteActivity activity;

    /**
     * @param activity Driver modify route activity instance.
     */
    TimeSelectListener(DriverModifyRouteActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onTimeSelected(String time) {
        // The unmodified string is kept on the activity; only the label text passes through
        // interceptTimeStr with the HH:mm pattern.
        activity.startOffTime = time;
        activity.departTimeView.setText(DateUtil.interceptTimeStr(time, "HH:mm"));
    }
}
