/*
 * Depart time picker listener: it shows the chosen time, formatted with the HH:mm pattern, in
 * departTimeView and stores the full string in departTime, replacing the default set when the
 * dialog was built.
 */
package com.selvifen.route.activity;

import com.selvifen.util.DateUtil;
import com.selvifen.view.OnTimeSelectedListener;

/**
 * 出发时间确认侦听
 */
class StartTimeSelectedCallback implements OnTimeSelectedListener {

    final ReleaseRouteClickListener parent;

    StartTimeSelectedCallback(ReleaseRouteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeSelected(String time) {
        parent.activity.departTimeView.setText(DateUtil.interceptTimeStr(time, "HH:mm"));
        parent.activity.departTime = time;
    }
}
