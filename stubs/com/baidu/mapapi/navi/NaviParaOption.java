/* Stand-in for the Baidu Map SDK's NaviParaOption (not served): start and end of a navigation. */
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {
    String startName;
    LatLng startPoint;
    String endName;
    LatLng endPoint;

    public NaviParaOption startName(String startName) {
        this.startName = startName;
        return this;
    }

    public NaviParaOption startPoint(LatLng startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public NaviParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }

    public NaviParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }
}
