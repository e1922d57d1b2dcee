/*
 * Popup click listener that switches one route on or off. It dismisses the popup and sets the
 * route's r_is_open flag locally before any request. Then it calls toggleRoutePush when isOpen is
 * true, or deleteRoute otherwise, passing the route id as an int.
 */
package com.selvifen.route.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * 路线开启关闭切换事件侦听
 */
class RouteOpenToggleListener implements View.OnClickListener {

    final DriverRouteListActivity activity;
    final boolean isOpen;
    final int routeIndex;

    RouteOpenToggleListener(DriverRouteListActivity activity, boolean isOpen, int routeIndex) {
        this.activity = activity;
        this.isOpen = isOpen;
        this.routeIndex = routeIndex;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        if (isOpen) {
            activity.routes.get(routeIndex).setR_is_open("1");
            // An empty id is sent as 0; an id that is not numeric makes parseInt throw
            // NumberFormatException.
            activity.toggleRoutePush(TextUtils.isEmpty(activity.routes.get(routeIndex).getR_id()) ? 0 : Integer
                    .parseInt(activity.routes.get(routeIndex).getR_id()));
        } else {
            activity.routes.get(routeIndex).setR_is_open("0");
            activity.deleteRoute(TextUtils.isEmpty(activity.routes.get(routeIndex).getR_id()) ? 0 : Integer
                    .parseInt(activity.routes.get(routeIndex).getR_id()));
        }
    }
}
