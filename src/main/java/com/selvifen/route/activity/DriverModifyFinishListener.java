package com.selvifen.route.activity;

import com.selvifen.activity.FinishAction;

/**
 * 退出接口实现.
 */
class DriverModifyFinishListener implements FinishAction{

    /** driver modify route activity.*/
    final DriverModifyRouteActivity activity;

    /**
     * @param activity Driver modify route activity instance.
     */
    DriverModifyFinishListener(DriverModifyRouteActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Exit action for the route editing screen. It closes the screen without setting a result.
     */
    @Override
    public void execute() {
        activity.finish();
    }
}
