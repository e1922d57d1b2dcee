/* Stand-in for the Baidu Map SDK's MarkerOptions (not served). The marker keeps its position and extra
 * info; icon, z-index, draggability and title are taken but unused, since nothing is drawn or dragged. */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Marker(position, extraInfo);
    }
}
