/*
 * Jumps the city list to the letter picked on the side index. It looks up that letter's first row
 * in the adapter-built indexMap, scrolls the list there and shows the letter in a tip overlay.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.view.StringCallback;

/**
 * 城市索引监听器.
 */
class SectionIndexListener implements StringCallback {


    /** City select activity.*/
    final CitySelectActivity activity;


    /**
     *
     * Constructor
     *
     * @param activity City select activity.
     */
    SectionIndexListener(CitySelectActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onResult(String notice) {
        // A letter with no cities has no map entry and is ignored.
        if (activity.indexMap.get(notice) != null) {
            int section = activity.indexMap.get(notice);
            activity.listView.setSelection(section);
            activity.tipTextView.setText(activity.sectionNames[section]);
            activity.tipView.setVisibility(View.VISIBLE);
            // Removing the pending hide first restarts the timer, so quick successive picks keep
            // the tip visible until 1500 ms after the last pick.
            activity.handler.removeCallbacks(activity.hideTipRunnable);
            activity.handler.postDelayed(activity.hideTipRunnable, 1500L);
        }
    }
}
