/*
 * Finish action that only closes the city-select activity and sets no result itself.
 */
package com.selvifen.route.activity;

import com.selvifen.activity.FinishAction;

/**
 * 退出接口实现.
 */
class CitySelectFinishListener implements FinishAction {

    /** activity. */
    final CitySelectActivity activity;

    /**
     *
     * @param activity Activity
     */
    CitySelectFinishListener(CitySelectActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void execute() {
        activity.finish();
    }
}
