/* Part of the Baidu Location SDK stand-in (not served): one report of the last known location to a
 * client's listeners, on the main looper, if the client is still started. */
package com.baidu.location;

class LocationReport implements Runnable {
    private final LocationClient client;

    LocationReport(LocationClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (!client.isStarted()) {
            return;
        }
        BDLocation location = client.lastKnownLocation();
        for (BDLocationListener listener : client.listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
