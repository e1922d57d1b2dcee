/* Stand-in for the Baidu Map SDK's BaiduMapOptions (not served): the stand-in MapView draws no
 * controls, so the options are taken and not kept. */
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }
}
