/*
 * Hides the map's info window when the label in the popup built by
 * MapRouteHelper.showMarkerInfoWindow is clicked.
 */
package com.selvifen.map;

import android.view.View;

class InfoWindowHideClickListener implements View.OnClickListener {
    final MapRouteHelper helper;

    InfoWindowHideClickListener(MapRouteHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.baiduMap.hideInfoWindow();

    }
}
