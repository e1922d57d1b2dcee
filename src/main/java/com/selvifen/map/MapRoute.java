/*
 * Draws a driving route on a Baidu map and lets the user hand the trip to an external navigation
 * app. A setStartAndDestination overload stores the points and starts an asynchronous
 * RoutePlanSearch. onGetDrivingRouteResult then adds passenger start and end markers, draws the
 * first route line, zooms to it and installs a marker click listener that opens info windows. The
 * navigate button in a window opens a bottom menu: Baidu navigation uses the stored Baidu
 * coordinates directly, while the other app needs gaoDePoint, which a server call fills in later.
 * ps, pe, startName, endName and the two markers are shared by these steps, and the lifecycle
 * methods forward to the MapView.
 */
package com.selvifen.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelrovio.vv.R;
import com.selvifen.server.ServerDataAccessUtil;
import com.selvifen.util.Logger;
import com.selvifen.util.share.ShareUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance listens both to map taps, to close info windows, and to route search results; the
 * constructor registers it with both.
 */
public class MapRoute implements OnMapClickListener, OnGetRoutePlanResultListener {
    private String TAG = "MapRoute";

    RouteLine routeLine = null;
    OverlayManager routeOverlay = null;
    boolean useDefaultIcon = false;
    BaiduMap mBaidumap = null;
    // 搜索相关
    RoutePlanSearch mSearch = null;
    Context context = null;
    MapView mMapView = null;

    /**
     * Built on the first showPopMenu call and reused afterwards; its content view is replaced each
     * time it is shown.
     */
    private PopupWindow mpopupWindow;
    private View markLayout;
    /**
     * ps and pe are the points that get markers and are passed to navigation; pe is also the point
     * sent for coordinate conversion. ds and de are used only as route ends by the four-point
     * overload.
     */
    private LatLng pe; // 终点
    private LatLng ps; // 起点
    private LatLng ds; // 司机起点
    private LatLng de; // 司机终点
    private Marker startMark;
    private Marker endMark;
    private String startName;
    private String endName;
    /**
     * Holds the converted destination as strings, with index 0 used as lat and index 1 as lon in
     * the intent. It stays null until the server reply arrives, so startAmapNavi refuses to start
     * before then.
     */
    private String[] gaoDePoint;

    /**
     * mMapView must already hold its map; the zoom buttons are hidden and both listeners are
     * registered here.
     */
    public MapRoute(Context context, MapView mMapView) {
        this.context = context;
        this.mMapView = mMapView;
        // 地图初始化
        mBaidumap = this.mMapView.getMap();
        this.mMapView.showZoomControls(false);
        mBaidumap.setOnMapClickListener(this);
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * 设置起点终点
     * @param ds 司机起点
     * @param ps 乘客起点
     * @param pe 乘客终点
     * @param de 司机终点
     */
    public void setStartAndDestination(LatLng ds, LatLng ps, LatLng pe, LatLng de) {
        // The points are stored before the search because the result arrives asynchronously and
        // onGetDrivingRouteResult reads ps and pe to place the markers.
        this.ps = ps;
        this.pe = pe;
        this.ds = ds;
        this.de = de;
        
        // Pickup and then drop-off become waypoints in that order, so the planned route runs ds,
        // ps, pe, de.
        List<PlanNode> planNodes=new ArrayList<>();

        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(ds);
        PlanNode pSNode = PlanNode.withLocation(ps);
        PlanNode pENode = PlanNode.withLocation(pe);
        PlanNode enNode = PlanNode.withLocation(de);
        planNodes.add(pSNode);
        planNodes.add(pENode);
        
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
        drivingRoutePlanOption.from(stNode);
        drivingRoutePlanOption.passBy(planNodes);
        // Each call sends one request, and its result comes back through the listener set in the
        // constructor.
        drivingRoutePlanOption.to(enNode);
        // 发起路径规划搜索
        mSearch.drivingSearch(drivingRoutePlanOption);
    }
    
    /**
     * These names become the info window text and the navigation labels; Baidu navigation receives
     * them only when both are non-empty.
     */
    public void setStartAndDestName(String startName, String endName) {
        this.startName = startName;
        this.endName = endName;
    }
    
    /**
     * Plans a direct route from ps to pe with no waypoints, while ds and de keep whatever an
     * earlier call set.
     */
    public void setStartAndDestination(LatLng ps, LatLng pe) {
        this.ps = ps;
        this.pe = pe;
        
        // 设置起终点信息
        PlanNode pSNode = PlanNode.withLocation(ps);
        PlanNode pENode = PlanNode.withLocation(pe);
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
        drivingRoutePlanOption.from(pSNode);
        drivingRoutePlanOption.to(pENode);
        
        // 发起路径规划搜索
        mSearch.drivingSearch(drivingRoutePlanOption);
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Any result other than NO_ERROR ends here, so nothing is drawn and no message is shown.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }// 起终点或途经点地址有岐义
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                // Only the first route line returned is drawn.
                DrivingRouteLine routeLine = result.getRouteLines().get(0); // 默认
                if (routeLine == null || mBaidumap == null) {
                    return;
                }
                OverlayOptions startOp = null;
                OverlayOptions endOp = null;
                // A marker is made only for a passenger point that is set, and the click handling
                // below compares taps against exactly these two markers.
                if (pe != null) {
                    endOp = getMark(R.drawable.o_p_end_icon, pe);
                }
                if (ps != null) {
                    startOp = getMark(R.drawable.o_p_start_icon, ps);
                }
                if (endOp != null) {
                    // addOverlay returns the generic overlay type, so the cast is needed to keep
                    // the Marker, which is later matched by reference when it is tapped.
                    endMark = (Marker) (mBaidumap.addOverlay(endOp));
                }
                if (startOp != null) {
                    startMark = (Marker) (mBaidumap.addOverlay(startOp));
                }
    
                MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
                // The overlay is registered as the marker listener, and setMarkClickEvent then
                // registers its own listener right after it.
                mBaidumap.setOnMarkerClickListener(overlay);
                // setMarkClickEvent also opens the start window at once and reads startMark, so it
                // relies on ps having been set for this result.
                setMarkClickEvent();
                routeOverlay = overlay;
                overlay.setData(routeLine);
                overlay.addToMap();
                // Moves and zooms the camera so the whole route fits on screen.
                overlay.zoomToSpan();
            } else {
                Toast.makeText(context, "百度未找到合适的路线", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 定制RouteOverly
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * The route's own start and end use the o_d icons, which are separate from the o_p icons
         * used for the passenger markers.
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.o_d_start_icon);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.o_d_end_icon);
        }

    }

    /**
     * 设置地图标记点击事件
     */
    public void setMarkClickEvent() {
        // Each tap inflates a fresh window layout. Only startMark and endMark open a window, but
        // the handler returns true for every marker, so every tap is consumed.
        mBaidumap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                markLayout = View.inflate(context, R.layout.map_mark_popup_layout, null);
                TextView addressTv = (TextView) markLayout.findViewById(R.id.tv_address);
                // ll starts at the start marker and is replaced by the end position in the
                // end-marker branch.
                LatLng ll = startMark.getPosition();
                InfoWindow mInfoWindow = null;
                if (startMark == marker) {
                    addressTv.setText(startName);
                    markLayout.findViewById(R.id.tv_navi).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showPopMenu();
                        }
                    });
                    // Tapping the address text closes the window.
                    markLayout.findViewById(R.id.tv_address).setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            mBaidumap.hideInfoWindow();
                        }
                    });
                    // The third argument is the vertical offset that InfoWindow applies to the
                    // view relative to the marker.
                    mInfoWindow = new InfoWindow(markLayout, ll, -100);
                    mBaidumap.showInfoWindow(mInfoWindow);
                } else if (endMark == marker) {
                    addressTv.setText(endName);
                    ll = endMark.getPosition();
                    markLayout.findViewById(R.id.tv_navi).setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            showPopMenu();
                        }
                    });
                    markLayout.findViewById(R.id.tv_address).setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            mBaidumap.hideInfoWindow();
                        }
                    });
                    mInfoWindow = new InfoWindow(markLayout, ll, -100);
                    mBaidumap.showInfoWindow(mInfoWindow);
                }
                return true;
            }
        });
        
        // Opens the start marker's window straight away, so the start address shows without a tap.
        setStartMarkClick();
    }
    
    /**
     * 设置起始点标记点击
     */
    private void setStartMarkClick() {
        // Replaces markLayout with a new view, just as each marker tap does.
        markLayout = View.inflate(context, R.layout.map_mark_popup_layout, null);
        TextView addressTv = (TextView) markLayout.findViewById(R.id.tv_address);
        LatLng ll = startMark.getPosition();
        addressTv.setText(startName);
        markLayout.findViewById(R.id.tv_navi).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopMenu();
            }
        });
        markLayout.findViewById(R.id.tv_address).setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mBaidumap.hideInfoWindow();
            }
        });
        InfoWindow mInfoWindow = new InfoWindow(markLayout, ll, -100);
        mBaidumap.showInfoWindow(mInfoWindow);
    }
    
    /**
     * 获取目的地的高德地址经纬度
     * @param passengerEndPoint void
     */
    public void getGaodeDestPosition(LatLng passengerEndPoint) {
        // A null point does nothing, and gaoDePoint keeps its previous value.
        if (passengerEndPoint != null) {
            // The request is asynchronous, so an early tap on the second navigation option can
            // still find gaoDePoint empty and show the retry toast.
            ServerDataAccessUtil.converBaiPosition2Gaode(passengerEndPoint, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        // The reply's "locations" string is split at commas; for a value "a,b" the
                        // result is ["a","b"]. A value with one part gives length 1, which
                        // startAmapNavi rejects.
                        String position = response.getString("locations");
                        if (!TextUtils.isEmpty(position)) {
                            gaoDePoint = position.split(",");
                            Logger.d(TAG, "gaoDeLat: " + gaoDePoint[0] + " gaoDeLng: " + gaoDePoint[1]);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                }
            });
        }
    }

    /**
     * 显示菜单
     * void
     */
    private void showPopMenu() {
        // 转换终点百度经纬度到高德地址
        getGaodeDestPosition(pe);
        
        View naviSelectLayout = View.inflate(context, R.layout.layout_select_navi, null);
        TextView tv_baidu = (TextView) naviSelectLayout.findViewById(R.id.tv_baidu);
        TextView tv_gaode = (TextView) naviSelectLayout.findViewById(R.id.tv_gaode);
        
        // If neither app is installed, a toast is shown and no menu opens. If only one is missing,
        // its option is hidden, and both stay visible when both apps are present.
        if (!ShareUtil.isBaiduMapInstalled(context) && !ShareUtil.isAmapInstalled(context)) {
            Toast.makeText(context, "手机未安装导航软件", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (!ShareUtil.isBaiduMapInstalled(context)) {
                tv_baidu.setVisibility(View.GONE);
            } else if (!ShareUtil.isAmapInstalled(context)) {
                tv_gaode.setVisibility(View.GONE);
            }
        }
        
        tv_baidu.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Names are passed only when both are non-empty; otherwise both are sent as empty
                // strings.
                if (!TextUtils.isEmpty(startName) && !TextUtils.isEmpty(endName)) {
                    startBmapNavi(startName, ps, endName, pe);
                } else {
                    startBmapNavi("", ps, "", pe);
                }
                dismissMenu();
            }
        });
        
        tv_gaode.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // If either name is empty, both are cleared, and endName is then used as poiname
                // in the intent URI.
                if (TextUtils.isEmpty(startName) || TextUtils.isEmpty(endName)) {
                    startName = "";
                    endName = "";
                }
                startAmapNavi();
                dismissMenu();
            }
        });
        
        // Dismisses mpopupWindow directly; the window is assigned further down, before this view
        // can be shown and tapped.
        naviSelectLayout.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
            }
        });
        
        // The window is full-screen and focusable, and it gets a background drawable so that
        // touches outside it can dismiss it on Android.
        if (mpopupWindow == null) {
            mpopupWindow = new PopupWindow(context);
            mpopupWindow.setWidth(LayoutParams.MATCH_PARENT);
            mpopupWindow.setHeight(LayoutParams.MATCH_PARENT);
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mpopupWindow.setFocusable(true);
            mpopupWindow.setOutsideTouchable(true);
        }
        
        mpopupWindow.setContentView(naviSelectLayout);
        // The window is anchored to mMapView at the bottom with no offset.
        mpopupWindow.showAtLocation(mMapView, Gravity.BOTTOM, 0, 0);
        mpopupWindow.update();
    }
    
    private void dismissMenu() {
        if (mpopupWindow != null) {
            mpopupWindow.dismiss();
        }
    }

    /**
     * 根据传入的地点进行导航
     * 
     * @param startName 起点名称
     * @param startPoint 起点百度经纬度
     * @param endName 终点名称
     * @param endPoint 终点百度经纬度
     *            void
     */
    public void startBmapNavi(String startName, LatLng startPoint, String endName, LatLng endPoint) {
    	// Baidu navigation takes the Baidu coordinates as they are, so no conversion step is
    	// needed on this path.
    	NaviParaOption para = new NaviParaOption();
    	
    	para.startName(startName);
    	para.startPoint(startPoint);
    	
    	para.endName(endName);
    	para.endPoint(endPoint);
    	
        BaiduMapNavigation.openBaiduMapNavi(para, context);
    }
    
    /**
     * 根据传入高德地址进行导航
     */
    public void startAmapNavi() {
        // Rejects the request while gaoDePoint is null or has fewer than two parts, both cases
        // meaning the converted position is not yet usable.
        if (gaoDePoint == null || gaoDePoint.length < 2) {
            Toast.makeText(context, "正在获取目的地位置，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The destination comes from gaoDePoint and endName, and setPackage limits the intent to
        // that single app.
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=com.comotech.vv&poiname="+endName+"&lat="+gaoDePoint[0]
                +"&lon="+gaoDePoint[1]+"&dev=1&style=2"));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent  );
    }

    private OverlayOptions getMark(int resouceId, LatLng poi) {
        // Passenger markers sit at zIndex 20 and can be dragged.
        OverlayOptions overlay = new MarkerOptions().position(poi).icon(getIcon(resouceId)).zIndex(20).draggable(true);
        return overlay;
    }

    private BitmapDescriptor getIcon(int resourceId) {
        BitmapDescriptor bit = BitmapDescriptorFactory.fromResource(resourceId);
        return bit;
    }

    @Override
    public void onMapClick(LatLng point) {
        // A tap on the map itself closes any open info window.
        mBaidumap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Returning false leaves taps on map POIs unhandled here.
        return false;
    }

    /**
     * The owning screen must call onPause and onResume so the MapView follows its lifecycle.
     */
    public void onPause() {
        mMapView.onPause();
    }

    public void onResume() {
        mMapView.onResume();
    }

    public void onDestroy() {
        // Releases the search. Clearing mBaidumap means a result that still arrives late exits at
        // the null check in onGetDrivingRouteResult instead of drawing.
        mSearch.destroy();
        if (mBaidumap != null) {
            mBaidumap = null;
        }
    }
}
