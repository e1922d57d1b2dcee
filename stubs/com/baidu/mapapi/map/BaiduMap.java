/* Stand-in for the Baidu Map SDK's BaiduMap (not served). It keeps the overlays, the shown info window,
 * the map status and the listeners that the app sets. Status changes from animateMapStatus() reach the
 * status-change listener posted to the main looper (start, change, finish), as after the real animation;
 * taps on the MapView reach the click listeners on the main thread at once.
 * Screen points follow a spherical Mercator projection, the status target at the view's centre,
 * 2^(18 - zoom) metres to the pixel. No my-location layer is drawn. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final double EARTH_RADIUS = 6378137;
    /** A tap this near (px) to a marker's point clicks the marker. */
    private static final float MARKER_REACH = 48;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    InfoWindow infoWindow;
    /** Beijing at level 12 until the app moves the map. */
    MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes the overlays that the map keeps. */
    public void clear() {
        overlays.clear();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        LatLng target = update.target == null ? status.target : update.target;
        float zoom = Float.isNaN(update.zoom) ? status.zoom : update.zoom;
        if (update.bounds != null) {
            LatLng ne = update.bounds.northeast, sw = update.bounds.southwest;
            target = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
            double perPixel = Math.max((x(ne.longitude) - x(sw.longitude)) / view.getWidth(),
                    (y(ne.latitude) - y(sw.latitude)) / view.getHeight());
            if (perPixel > 0 && !Double.isInfinite(perPixel)) {
                zoom = (float) Math.max(3, Math.min(21, 18 - Math.log(perPixel) / Math.log(2)));
            }
        }
        status = new MapStatus(target, zoom);
        view.requestLayout();
        handler.post(new MapStatusDelivery(this, status));
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.addView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** A tap at (sx, sy): the nearest marker within reach is clicked, else the map. */
    void tap(float sx, float sy) {
        Marker nearest = null;
        double best = MARKER_REACH;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                LatLng p = ((Marker) overlay).getPosition();
                double d = Math.hypot(screenX(p) - sx, screenY(p) - sy);
                if (d <= best) {
                    best = d;
                    nearest = (Marker) overlay;
                }
            }
        }
        if (nearest != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(nearest);
        } else if (nearest == null && mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(sx, sy));
        }
    }

    float screenX(LatLng p) {
        return (float) (view.getWidth() / 2.0 + (x(p.longitude) - x(status.target.longitude)) / metresPerPixel());
    }

    float screenY(LatLng p) {
        return (float) (view.getHeight() / 2.0 - (y(p.latitude) - y(status.target.latitude)) / metresPerPixel());
    }

    private LatLng fromScreen(float sx, float sy) {
        double mx = x(status.target.longitude) + (sx - view.getWidth() / 2.0) * metresPerPixel();
        double my = y(status.target.latitude) - (sy - view.getHeight() / 2.0) * metresPerPixel();
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(my / EARTH_RADIUS)) - Math.PI / 2),
                Math.toDegrees(mx / EARTH_RADIUS));
    }

    private double metresPerPixel() {
        return Math.pow(2, 18 - status.zoom);
    }

    private static double x(double longitude) {
        return EARTH_RADIUS * Math.toRadians(longitude);
    }

    private static double y(double latitude) {
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
