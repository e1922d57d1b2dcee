/*
 * Hides the letter tip overlay of the city-select activity; SectionIndexListener posts it 1500 ms
 * after each index pick.
 */
package com.selvifen.route.activity;

import android.view.View;

/**
 * 移除提示层，定时触发.
 */
class HideTipRunnable implements Runnable {

    /** activity. */
    final CitySelectActivity activity;

    /**
     * @param activity CitySelectActivity.
     */
    HideTipRunnable(CitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipView.setVisibility(View.GONE);
    }
}
