package com.selvifen.route.activity;

import com.selvifen.activity.ClickAction;

/**
 * 点击时尝试提交路线
 */
class ReleaseRouteRefreshCallback implements ClickAction {

    final DriverReleaseRouteActivity activity;

    ReleaseRouteRefreshCallback(DriverReleaseRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.trySubmit();
    }
}
