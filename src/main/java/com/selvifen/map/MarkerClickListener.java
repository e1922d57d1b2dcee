/*
 * Responds to taps on the route's start and end markers. Each tap inflates a new popup from
 * overlay_dialog_layout into helper.infoView, labels it with the matching place name and anchors
 * it at that marker. The popup's row opens the navigation menu and its label hides the popup.
 */
package com.selvifen.map;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.selvifen.R;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final MapRouteHelper helper;

    MarkerClickListener(MapRouteHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        TextView t = null;
        helper.infoView = View.inflate(helper.context, R.layout.overlay_dialog_layout, null);
        t = (TextView) helper.infoView.findViewById(R.id.tv_navigation);
        // startMarker must already be set, since its position is read before the tapped marker is
        // matched.
        LatLng endPosition = helper.startMarker.getPosition();
        if (helper.startMarker == marker) {
            t.setText(helper.startName);
            helper.infoView.findViewById(R.id.rl_navigation).setOnClickListener(new StartMarkerMenuClickListener(this));
            helper.infoView.findViewById(R.id.tv_navigation).setOnClickListener(new StartMarkerHideClickListener(this));
            InfoWindow mInfoWindow = new InfoWindow(helper.infoView, endPosition, -100);
            helper.baiduMap.showInfoWindow(mInfoWindow);
        } else if (helper.endMarker==marker){
            t.setText(helper.endName);
            LatLng endPosition1 = helper.endMarker.getPosition();
            helper.infoView.findViewById(R.id.rl_navigation).setOnClickListener(new EndMarkerMenuClickListener(this));
            helper.infoView.findViewById(R.id.tv_navigation).setOnClickListener(new EndMarkerHideClickListener(this));
            InfoWindow mInfoWindow = new InfoWindow(helper.infoView, endPosition1, -100);
            helper.baiduMap.showInfoWindow(mInfoWindow);
        }
        // Every tap reports true, including one on a marker that matches neither start nor end and
        // gets no popup.
        return true;
    }

}
