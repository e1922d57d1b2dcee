/*
 * Opens the navigation-app chooser when the start marker's popup row is clicked, by calling
 * showNavMenu on the marker listener's helper.
 */
package com.selvifen.map;

import android.view.View;

class StartMarkerMenuClickListener implements View.OnClickListener {
    final MarkerClickListener markerListener;

    StartMarkerMenuClickListener(MarkerClickListener markerListener) {
        this.markerListener = markerListener;
    }

    @Override
    public void onClick(View v) {
        markerListener.helper.showNavMenu();

    }
}
