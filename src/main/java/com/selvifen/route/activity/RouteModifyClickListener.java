/*
 * Click listener bound to one route index. It dismisses the list popup, and then, if the route at
 * that index is not null, it starts DriverModifyRouteActivity with that route in the route extra.
 * An index outside the list throws in get before any screen starts.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.view.View;

import com.selvifen.model.Route;

/**
 * 路线修改侦听
 */
class RouteModifyClickListener implements View.OnClickListener {

    final DriverRouteListActivity activity;
    final int routeIndex;

    RouteModifyClickListener(DriverRouteListActivity activity, int routeIndex) {
        this.activity = activity;
        this.routeIndex = routeIndex;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Route selectedRoute = activity.routes.get(routeIndex);
        if (selectedRoute != null) {
            Intent modifyIntent = new Intent(activity, DriverModifyRouteActivity.class);
            modifyIntent.putExtra("route", selectedRoute);
            activity.startActivity(modifyIntent);
        }
    }
}
