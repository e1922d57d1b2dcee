/*
 * Hides the map's info window when the label in the end marker's popup is clicked, reaching the
 * map through the marker listener's helper.
 */
package com.selvifen.map;

import android.view.View;

class EndMarkerHideClickListener implements View.OnClickListener {
    final MarkerClickListener markerListener;

    EndMarkerHideClickListener(MarkerClickListener markerListener) {
        this.markerListener = markerListener;
    }

    @Override
    public void onClick(View v) {
        markerListener.helper.baiduMap.hideInfoWindow();

    }
}
