/* Stand-in for the Baidu Map SDK's Marker (not served): a point overlay; a tap near it reaches
 * the map's OnMarkerClickListener. */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;

    Marker(LatLng position, Bundle extraInfo) {
        super(extraInfo);
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
