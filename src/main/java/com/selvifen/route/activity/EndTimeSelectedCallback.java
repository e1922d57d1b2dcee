/*
 * Return time picker listener: it shows the picked time, formatted with the HH:mm pattern, in
 * returnTimeView and keeps the full string in returnTime.
 */
package com.selvifen.route.activity;

import com.selvifen.util.DateUtil;
import com.selvifen.view.OnTimeSelectedListener;

/**
 * 返回时间确认侦听
 */
class EndTimeSelectedCallback implements OnTimeSelectedListener {

    final ReleaseRouteClickListener parent;

    EndTimeSelectedCallback(ReleaseRouteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeSelected(String time) {
        parent.activity.returnTimeView.setText(DateUtil.interceptTimeStr(time, "HH:mm"));
        parent.activity.returnTime = time;
    }
}
