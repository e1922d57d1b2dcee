/* Part of the Baidu Map SDK stand-in (not served): hands a driving route result to the search's
 * listener on the main looper, unless the search was destroyed meanwhile. */
package com.baidu.mapapi.search.route;

class DrivingResultDelivery implements Runnable {
    private final RoutePlanSearch search;
    private final DrivingRouteResult result;

    DrivingResultDelivery(RoutePlanSearch search, DrivingRouteResult result) {
        this.search = search;
        this.result = result;
    }

    @Override
    public void run() {
        if (search.listener != null) {
            search.listener.onGetDrivingRouteResult(result);
        }
    }
}
