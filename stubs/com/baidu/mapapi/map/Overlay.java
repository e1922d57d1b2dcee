/* Stand-in for the Baidu Map SDK's Overlay (not served): a thing that BaiduMap.addOverlay() put on the map. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    private final Bundle extraInfo;

    Overlay(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
