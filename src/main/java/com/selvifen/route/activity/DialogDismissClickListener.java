/*
 * Click listener that dismisses the route list activity's popup window, whatever view was clicked.
 */
package com.selvifen.route.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final DriverRouteListActivity activity;

    DialogDismissClickListener(DriverRouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
