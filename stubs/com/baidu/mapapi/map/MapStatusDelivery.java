/* Part of the Baidu Map SDK stand-in (not served): hands a status that animateMapStatus() set
 * to the map's status-change listener, on the main looper. */
package com.baidu.mapapi.map;

class MapStatusDelivery implements Runnable {
    private final BaiduMap map;
    private final MapStatus status;

    MapStatusDelivery(BaiduMap map, MapStatus status) {
        this.map = map;
        this.status = status;
    }

    @Override
    public void run() {
        if (map.statusChangeListener != null) {
            map.statusChangeListener.onMapStatusChangeStart(status);
            map.statusChangeListener.onMapStatusChange(status);
            map.statusChangeListener.onMapStatusChangeFinish(status);
        }
    }
}
