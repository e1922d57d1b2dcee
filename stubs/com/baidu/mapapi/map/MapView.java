/* Stand-in for the Baidu Map SDK's MapView (not served). No tiles, markers or controls are drawn: the view
 * holds its BaiduMap, shows the map's info window as a child placed over its point, and turns touches into
 * the map's gestures (a tap clicks a marker or the map). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MapView extends ViewGroup {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    /* Nothing runs in the background, so there is nothing to resume, pause or release. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /* No controls are drawn. */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /* The only child is the shown info window: centred above its point, raised by its y offset. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        InfoWindow window = map.infoWindow;
        if (window == null) {
            return;
        }
        View child = window.view;
        int x = Math.round(map.screenX(window.position)) - child.getMeasuredWidth() / 2;
        int bottom = Math.round(map.screenY(window.position)) + window.yOffset;
        child.layout(x, bottom - child.getMeasuredHeight(), x + child.getMeasuredWidth(), bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY());
        }
        return true;
    }
}
