/*
 * Toggle listener for the route mode: on sets tripType to 1 and hides routeLayout, and off sets it
 * to 0 and shows routeLayout. ReleaseRouteClickListener reads tripType to choose which route
 * setting screen to open.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.view.OnToggleListener;

/**
 * 路线上下班模式选择事件侦听器
 */
class RouteModeSwitchListener implements OnToggleListener {

    final DriverReleaseRouteActivity activity;

    RouteModeSwitchListener(DriverReleaseRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggled(boolean isOn) {
        if (isOn) { // 单次路线
            activity.tripType = 1;
            activity.routeLayout.setVisibility(View.GONE);
        } else { // 上下班模式
            activity.tripType = 0;
            activity.routeLayout.setVisibility(View.VISIBLE);
        }
    }
}
