/*
 * Click action that starts DriverReleaseRouteActivity from the route list with a plain intent that
 * carries no extras.
 */
package com.selvifen.route.activity;

import android.content.Intent;

import com.selvifen.activity.ClickAction;

/**
 * 跳转至发布路线界面
 */
class RouteListAddClickListener implements ClickAction {

    final DriverRouteListActivity activity;

    RouteListAddClickListener(DriverRouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.startActivity(new Intent(activity, DriverReleaseRouteActivity.class));
    }
}
