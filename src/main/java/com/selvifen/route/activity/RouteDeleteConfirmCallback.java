/*
 * Confirm handler that sends a delete request for the id of the route at the parent's index, and
 * passes that index on so the result callback can remove the row.
 */
package com.selvifen.route.activity;

import com.selvifen.api.ApiClient;
import com.selvifen.view.TipsActionListener;

/**
 * 删除路线确认回调
 */
class RouteDeleteConfirmCallback implements TipsActionListener {

    final RouteDeleteClickListener parent;

    RouteDeleteConfirmCallback(RouteDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void confirm() {
        try {
            // Any exception, such as an index outside the list, is printed and no request is sent.
            ApiClient.deleteRoute("" + parent.activity.routes.get(parent.routeIndex).getR_id(),
                    new RouteDeleteResultCallback(parent.activity, parent.routeIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
