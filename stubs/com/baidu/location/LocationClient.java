/* Stand-in for the Baidu Location SDK's LocationClient (not served), over Android's LocationManager:
 * start() and requestLocation() report the device's last known location (the newest fix of the enabled
 * providers) to the registered listeners, posted to the main looper as the real client answers later;
 * null when the device has no fix or no location permission (the app's listeners return on null).
 * Reports still pending when stop() is called are dropped. There are no periodic reports. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        handler.post(new LocationReport(this));
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0: a report follows; 1: the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new LocationReport(this));
        return 0;
    }

    BDLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest == null ? null : new BDLocation(newest);
    }
}
