/*
 * Exit action for the route release screen: when fromWhich is exactly AddBaseInfo, MainActivity is
 * started before the activity finishes; otherwise the activity only finishes. The emptiness check
 * also keeps a null fromWhich away from equals.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.selvifen.activity.FinishAction;
import com.selvifen.activity.MainActivity;

/**
 * 退出发布路线
 */
class ReleaseRouteExitCallback implements FinishAction {

    final DriverReleaseRouteActivity activity;

    ReleaseRouteExitCallback(DriverReleaseRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {

        /*
         * 判断是否从基本信息页面AddBaseInfoActivity跳转来的
		 */
        if (!TextUtils.isEmpty(activity.fromWhich) && activity.fromWhich.equals("AddBaseInfo")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
