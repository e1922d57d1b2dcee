/*
 * Exit action for the route list that does nothing but finish the activity.
 */
package com.selvifen.route.activity;

import com.selvifen.activity.FinishAction;

/**
 * 路线列表退出回调
 */
class RouteListExitCallback implements FinishAction {

    final DriverRouteListActivity activity;

    RouteListExitCallback(DriverRouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}
