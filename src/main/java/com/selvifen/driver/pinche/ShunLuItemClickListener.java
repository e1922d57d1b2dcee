package com.selvifen.driver.pinche;

import android.view.View;
import android.widget.AdapterView;

/**
 * List item click → passes the clicked item view to the activity.
 */
class ShunLuItemClickListener implements AdapterView.OnItemClickListener {

    final ShunLuPincheActivity activity;

    ShunLuItemClickListener(ShunLuPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the clicked row view is passed on; the position and id are not used.
        activity.openProgressStatus(view);
    }

}
