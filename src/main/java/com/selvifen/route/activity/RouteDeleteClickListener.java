/*
 * Click listener bound to one route index: it dismisses the route list popup and asks for
 * confirmation, and only the confirm button, through RouteDeleteConfirmCallback, goes on to delete
 * that route.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.util.DialogUtil;

/**
 * 路线删除侦听
 */
class RouteDeleteClickListener implements View.OnClickListener {

    final DriverRouteListActivity activity;
    final int routeIndex;

    RouteDeleteClickListener(DriverRouteListActivity activity, int routeIndex) {
        this.activity = activity;
        this.routeIndex = routeIndex;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        DialogUtil.showConfirmDialog(
                activity, "确定删除此条路线？",
                "哦，点错了", "删除",
                new RouteDeleteConfirmCallback(this));
    }
}
