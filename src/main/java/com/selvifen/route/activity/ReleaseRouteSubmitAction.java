/*
 * Click action whose only work is calling trySubmit on the route release activity.
 */
package com.selvifen.route.activity;

import com.selvifen.activity.ClickAction;

/**
 * 点击时尝试提交路线
 */
class ReleaseRouteSubmitAction implements ClickAction {

    final DriverReleaseRouteActivity activity;

    ReleaseRouteSubmitAction(DriverReleaseRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.trySubmit();
    }
}
