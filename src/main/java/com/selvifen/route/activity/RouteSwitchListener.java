/*
 * Reacts to the route on/off switch by setting the activity's openStatus, updating the status
 * label and sending a query for the current route id. When checked it stores "0" and calls
 * queryRouteSchedule; when unchecked it stores "1" and calls queryRouteStatus.
 */
package com.selvifen.route.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;

/**
 * 开启/关闭路线监听器.
 */
class RouteSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /** driver modify route activity.*/
    final DriverModifyRouteActivity activity;

    /**
     * @param activity Driver modify route activity instance.
     */
    RouteSwitchListener(DriverModifyRouteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.openStatus = "0";
            activity.routeStatusView.setText("开启路线");
            // An empty route id is sent as 0 without parsing, and a non-numeric id makes parseInt
            // throw NumberFormatException.
            activity.queryRouteSchedule(!TextUtils.isEmpty(activity.route.getR_id())
                    ? Integer.parseInt(activity.route.getR_id()) : 0);
        } else {
            activity.openStatus = "1";
            activity.routeStatusView.setText("关闭路线");
            activity.queryRouteStatus(!TextUtils.isEmpty(activity.route.getR_id())
                    ? Integer.parseInt(activity.route.getR_id()) : 0);
        }
    }
}
