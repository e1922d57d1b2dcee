/*
 * Opens the navigation-app chooser when the row of the popup built by showMarkerInfoWindow is
 * clicked.
 */
package com.selvifen.map;

import android.view.View;

class InfoWindowMenuClickListener implements View.OnClickListener {
    final MapRouteHelper helper;

    InfoWindowMenuClickListener(MapRouteHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.showNavMenu();

    }
}
