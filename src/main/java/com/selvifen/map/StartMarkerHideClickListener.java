/*
 * Hides the map's info window when the label in the start marker's popup is clicked, reaching the
 * map through the marker listener's helper.
 */
package com.selvifen.map;

import android.view.View;

class StartMarkerHideClickListener implements View.OnClickListener {
    final MarkerClickListener markerListener;

    StartMarkerHideClickListener(MarkerClickListener markerListener) {
        this.markerListener = markerListener;
    }

    @Override
    public void onClick(View v) {
        markerListener.helper.baiduMap.hideInfoWindow();

    }
}
