/*
 * Wraps a Baidu MapView to plan driving routes, draw them with start and end markers, and hand
 * navigation to an external map app. The constructor makes this object both the map's click
 * listener and the route search's result listener. After planDrivingRoute or
 * planRouteWithWaypoints, onGetDrivingRouteResult draws the markers and overlay, then calls
 * initMarkerClick, which attaches MarkerClickListener and opens the start marker's popup. Popup
 * rows call showNavMenu, which requests the end point's address and offers the installed
 * navigation apps.
 */
package com.selvifen.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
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
import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.util.share.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class MapRouteHelper implements OnGetRoutePlanResultListener,BaiduMap.OnMapClickListener{
	String tag="MapRoute";
	RouteLine routeLine = null;
	OverlayManager overlayManager = null;
	boolean hasRoute = false;

	/**
	 * Taken from mapView in the constructor; once release sets it to null, the route callback
	 * skips drawing.
	 */
	BaiduMap baiduMap = null;
	RoutePlanSearch routeSearch = null;
	Context context = null;
	MapView mapView = null;
	/**
	 * Origin and destination are stored only by planRouteWithWaypoints; the route callback puts
	 * markers on startPoint and endPoint alone.
	 */
	private LatLng originPoint;
	 /**
	  * Overwritten by each planning call and read only when the result arrives, so markers follow
	  * the latest request's points.
	  */
	 LatLng startPoint;
	 LatLng endPoint;
	private LatLng destinationPoint;
	PopupWindow popupWindow;
	 /**
	  * openAmapNavi reads index 0 as latitude and index 1 as longitude, and will not navigate
	  * while this is null or shorter than 2.
	  */
	 String[] latLon;
	 String endName;
	 String startName;
    /**
     * Set when a route result is drawn; MarkerClickListener matches tapped markers against these
     * by identity.
     */
    Marker startMarker,endMarker;
    /**
     * The view of the popup currently shown, replaced by showMarkerInfoWindow and by every marker
     * tap.
     */
    View infoView;

    /********************初始化*******************************************************/

    public MapRouteHelper(Context context, MapView mapView) {
		this.context = context;
		this.mapView = mapView;
		this.baiduMap = this.mapView.getMap();
		// 百度地图隐藏缩放控件
		this.mapView.showZoomControls(false);
		// Registering this object for map clicks makes a tap on the map hide any open info window.
		baiduMap.setOnMapClickListener(this);
		// 百度地图相关
		routeSearch = RoutePlanSearch.newInstance();
		// Results of every search started through routeSearch come back to this object's
		// onGetDrivingRouteResult.
		routeSearch.setOnGetRoutePlanResultListener(this);
	}


    /********************搜索*******************************************************/
    /**
     * 搜索规划路线
     *
     */
    public void planDrivingRoute(LatLng startPoint, LatLng endPoint) {
        // The points are stored before searching because the result callback places the markers
        // from these fields, not from the result.
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        PlanNode stNode = PlanNode.withLocation(startPoint);
        PlanNode edNode = PlanNode.withLocation(endPoint);
        DrivingRoutePlanOption drivingOption = new DrivingRoutePlanOption();
        drivingOption.from(stNode);
        drivingOption.to(edNode);
        routeSearch.drivingSearch(drivingOption);
    }

    /**
     * Plans a drive from originPoint through startPoint and then endPoint to destinationPoint;
     * only startPoint and endPoint get markers when the result arrives.
     */
    public void planRouteWithWaypoints(LatLng originPoint, LatLng startPoint, LatLng endPoint, LatLng destinationPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.originPoint=originPoint;
        this.destinationPoint=destinationPoint;
        List<PlanNode> planNodes=new ArrayList<>();
        PlanNode pickOne= PlanNode.withLocation(originPoint);
        PlanNode stNode = PlanNode.withLocation(startPoint);
        PlanNode edNode = PlanNode.withLocation(endPoint);
        PlanNode pickTwo = PlanNode.withLocation(destinationPoint);
        planNodes.add(stNode);
        planNodes.add(edNode);
        DrivingRoutePlanOption drivingRoutePlanOption=new DrivingRoutePlanOption();
        drivingRoutePlanOption.from(pickOne);
        drivingRoutePlanOption.passBy(planNodes);
        drivingRoutePlanOption.to(pickTwo);
        routeSearch.drivingSearch(drivingRoutePlanOption);

    }

    /**
     * Passes the given names and points straight to Baidu's navigation launcher with this helper's
     * context; the stored fields are not used.
     */
    public void startBaiduNavi(String startName, LatLng startPoint, String endName, LatLng endPoint) {
        NaviParaOption para = new NaviParaOption();
        para.startName(startName);
        para.startPoint(startPoint);
        para.endName(endName);
        para.endPoint(endPoint);
        BaiduMapNavigation.openBaiduMapNavi(para, context);
    }

    /**
     * Must be called before a route result arrives, because showMarkerInfoWindow labels the first
     * popup with startName right after drawing.
     */
    public void setRouteNames(String startName, String endName) {
        this.startName = startName;
        this.endName = endName;
    }

    /**
     * Builds a navi URI with endName as the place name and latLon as the coordinates, and starts
     * it limited to a single navigation app package.
     */
    public void openAmapNavi() {
        if (latLon == null || latLon.length < 2) {
            Toast.makeText(context, "正在获取目的地位置，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=" + "com.example.carpool"
                + "&poiname=" + endName + "&lat=" + latLon[0] + "&lon=" + latLon[1] + "&dev=1&style=2"));
        intent.setPackage("com.autonavi.minimap");
        // Because of setPackage, startActivity throws ActivityNotFoundException when that package
        // is not installed.
        context.startActivity(intent);
    }


    /**********************资源释放相关****************************************************/
    public void release() {
		// 释放路线搜索实例
		routeSearch.destroy();
		// With the map reference gone, a route result that arrives later skips drawing.
		if (baiduMap != null){
			baiduMap=null;
		}
	}


    /********************OnGetRoutePlanResultListener监听**********************************/
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // 获取驾车线路规划结果
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // Only a non-null result with no error continues past this point.
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn; an empty list shows a toast instead.
            if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                DrivingRouteLine drivingRouteLine = result.getRouteLines().get(0);
                if (drivingRouteLine != null && baiduMap != null) {
                    OverlayOptions endMarkerOption;
                    OverlayOptions startMarkerOption;
                    endMarkerOption = null;
                    startMarkerOption = null;
                    if (endPoint!=null) {
                        endMarkerOption = createMarkerOptions(R.drawable.icon_en, endPoint);
                    }
                    if (startPoint != null) {
                        startMarkerOption = createMarkerOptions(R.drawable.icon_st, startPoint);
                    }

                    // Earlier markers are not removed here, so each result adds a new pair and the
                    // fields point at the newest one.
                    if (endMarkerOption != null) {
                        endMarker = (Marker) baiduMap.addOverlay(endMarkerOption);
                    }
                    if (startMarkerOption != null) {
                        startMarker = (Marker) baiduMap.addOverlay(startMarkerOption);

                    }
                    // initMarkerClick has to run after the markers are added because
                    // showMarkerInfoWindow reads startMarker's position.
                    CustomDrivingOverlay overlay = new CustomDrivingOverlay(this, baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    initMarkerClick();
                    overlayManager = overlay;
                    overlay.setData(drivingRouteLine);
                    overlay.addToMap();
                    overlay.zoomToSpan();

                }
            }else {
                Toast.makeText(context, "百度未找到合适的路线", Toast.LENGTH_SHORT).show();
            }
        }

    }
	// 创建marker
    private BitmapDescriptor createIcon(int icon) {
        return BitmapDescriptorFactory.fromResource(icon);
    }
    private  OverlayOptions createMarkerOptions(int icon, LatLng postion) {
    	// Markers are draggable at z-index 20; dragging one does not change startPoint or
    	// endPoint.
    	return new MarkerOptions().position(postion).icon(createIcon(icon)).zIndex(20).draggable(true);
	}

	/**
	 * Only driving searches are started by this class, so transit and walking results are ignored.
	 */
	@Override
	public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

	}


    @Override
    public void onMapClick(LatLng latLng) {
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }
    /**
     * Sets a MarkerClickListener on the map and opens the start marker's popup straight away.
     */
    public void initMarkerClick() {
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
        showMarkerInfoWindow();
    }
    private void showMarkerInfoWindow() {
        infoView=View.inflate(context,R.layout.overlay_dialog_layout,null);
        TextView t = (TextView) infoView.findViewById(R.id.tv_navigation);
        // endPosition holds the start marker's position, so this first popup appears over the
        // start point and shows startName.
        LatLng endPosition = startMarker.getPosition();
        t.setText(startName);
        infoView.findViewById(R.id.rl_navigation).setOnClickListener(new InfoWindowMenuClickListener(this));
        infoView.findViewById(R.id.tv_navigation).setOnClickListener(new InfoWindowHideClickListener(this));
        InfoWindow mInfoWindow = new InfoWindow(infoView, endPosition, -100);
        baiduMap.showInfoWindow(mInfoWindow);
    }

    final void showNavMenu() {
        // The end point's address lookup starts before the menu opens, which gives latLon time to
        // arrive before an app is picked.
        searchAddressAt(endPoint);
        // 导航方式选择菜单
        View view = View.inflate(context, R.layout.layout_select_navi, null);
        TextView baidu = (TextView) view.findViewById(R.id.tv_baidu);
        TextView amap = (TextView) view.findViewById(R.id.tv_amap);
        // With neither app installed, the menu is not shown; with one missing, only its option is
        // hidden; with both present, both stay.
        if (!ShareUtil.isBaiduMapInstalled(context) && !ShareUtil.isAmapInstalled(context)) {
            Toast.makeText(context, "手机未安装导航软件", Toast.LENGTH_SHORT).show();
            return;
        } else if (!ShareUtil.isBaiduMapInstalled(context)) {
            //只安装了高德地图
            baidu.setVisibility(View.GONE);
        } else if (!ShareUtil.isAmapInstalled(context)) {
            amap.setVisibility(View.GONE);
        }
        baidu.setOnClickListener(new NaviClickListener(this));
        amap.setOnClickListener(new ResetClickListener(this));
        view.findViewById(R.id.overlay_cancel).setOnClickListener(
                new DismissClickListener(this));
        // The popup is built once, full screen, focusable and closed by outside touches; later
        // calls only swap its content view.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);

            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            popupWindow.setFocusable(true);

            popupWindow.setOutsideTouchable(true);

        }
        popupWindow.setContentView(view);
            popupWindow.showAtLocation(mapView, Gravity.BOTTOM, 0, 0);
            popupWindow.update();
	}

	final void dismissNavMenu() {
        if (popupWindow!=null) {
            popupWindow.dismiss();
        }
    }

    public void searchAddressAt(LatLng latlon) {

        // A null point is ignored; otherwise it goes to ApiClient.uploadLocation and a
        // LocationJsonHandler bound to this helper gets the reply.
        if (latlon!=null) {

            ApiClient.uploadLocation(latlon, new LocationJsonHandler(this));
        }

    }



}
