/*
 * Opens the navigation-app chooser when the end marker's popup row is clicked, by calling
 * showNavMenu on the marker listener's helper.
 */
package com.selvifen.map;

import android.view.View;

class EndMarkerMenuClickListener implements View.OnClickListener {
    final MarkerClickListener markerListener;

    EndMarkerMenuClickListener(MarkerClickListener markerListener) {
        this.markerListener = markerListener;
    }

    @Override
    public void onClick(View v) {
        markerListener.helper.showNavMenu();

    }
}
