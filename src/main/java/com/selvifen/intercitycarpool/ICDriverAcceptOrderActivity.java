/*
 * Shows a driver the intercity routes open for acceptance as markers on a Baidu map, filtered by
 * an optional city. loadRoutes requests routes for the city chosen by selectedIndex through
 * cityCallback, and addRouteMarkers redraws one marker per routeList entry, storing its list index
 * so MarkerClickListener can call showRouteDetail. showRouteDetail fills the detail panel and
 * binds the accept button to that route. The filter popup lists an "all" row plus cityList through
 * DriverRouteAdapter, and RouteItemClickListener changes selectedIndex and reloads. onResume
 * requests the intercity list again through resumeCallback every time the screen comes back.
 */
package com.selvifen.intercitycarpool;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.intercity.BetweenCityRouteModel;
import com.selvifen.model.intercity.DriverBetweenCityModel;
import com.selvifen.util.NumberFormatUtil;
import com.selvifen.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ICDriverAcceptOrderActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout filterLayout, settingsLayout, refreshLayout, mapContainer, routeDetailLayout;
    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView remarkText, endPlaceText, departTimeText, priceText, personSumText;
    private TextView nicknameText;
    private ImageView avatarImage, companyLogoImage;
    private LinearLayout remarkLayout;
    private TextView acceptButton;

    /**
     * Built on the first filter tap and reused afterwards; RouteItemClickListener dismisses it
     * after a pick.
     */
    PopupWindow filterPopup;
    private View popupView;
    private ListView popupListView;
    /**
     * Popup row position: 0 means all cities, and n means cityList entry n−1.
     */
    int selectedIndex = 0;
    DriverRouteAdapter routeAdapter;
    /**
     * Starts empty in initData; the popup adapter shows one extra leading "all" row on top of its
     * size.
     */
    List<DriverBetweenCityModel> cityList;
    /**
     * Indexed by the "index" stored in each marker, so its order must match the markers last added
     * by addRouteMarkers.
     */
    List<BetweenCityRouteModel> routeList;
    private final ResultCallback cityCallback = new RouteRefreshCallback(this);
    private final ResultCallback resumeCallback = new DriverListCallback(this);
    final ResultCallback acceptCallback = new AcceptOrderCallback(this);

    /**
     * Renders an inflated marker layout, holding the title text and icon, into the marker bitmap,
     * and stores markerIndex under "index" in the extra Bundle so MarkerClickListener can find the
     * route again.
     */
    private OverlayOptions createMarker(int markerIndex, int markerResId,
                                        String xPos, String yPos, String markerTitle) {
        MarkerOptions result = new MarkerOptions();
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_view, null);

        TextView textView = (TextView) markerView.findViewById(R.id.marker_title);
        ImageView imageView = (ImageView) markerView.findViewById(R.id.marker_icon);
        textView.setText(markerTitle);
        imageView.setImageResource(markerResId);

        // LatLng takes latitude first, so xPos is used as latitude and yPos as longitude; zIndex
        // 20 draws the marker above overlays with a lower z-index.
        result.position(new LatLng(NumberFormatUtil.string2Double(xPos, ""), NumberFormatUtil.string2Double(yPos, "")))
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .zIndex(20).draggable(true);

        Bundle b = new Bundle();
        b.putInt("index", markerIndex);
        result.extraInfo(b);
        result.title(markerTitle);
        return result;
    }

    /**
     * index must be valid for the current routeList, which holds while it comes from a marker
     * drawn from that same list.
     */
    void showRouteDetail(int index) {
        BetweenCityRouteModel route = this.routeList.get(index);

        routeDetailLayout.setVisibility(View.VISIBLE);
        endPlaceText.setText(route.getR_end_place());
        priceText.setText("共" + route.getR_price() + "元");
        personSumText.setText("(" + route.getR_person_sum() + "人)");

        String companyLogo = route.getCompany_logo();
        if (TextUtils.isEmpty(companyLogo)) {
            companyLogoImage.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(companyLogo, companyLogoImage);
            companyLogoImage.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().displayImage(route.getU_avatar(), avatarImage);
        String gender = route.getU_sex();
        // Only gender "1" gets the first honorific; any other value, including null, gets the
        // second.
        if ("1".equals(gender)) nicknameText.setText(route.getU_nickname() + "先生");
        else nicknameText.setText(route.getU_nickname() + "女士");
        String remark = route.getR_remark();
        remarkText.setText(route.getR_remark());
        if (TextUtils.isEmpty(remark)) remarkLayout.setVisibility(View.GONE);
        else remarkLayout.setVisibility(View.VISIBLE);
        departTimeText.setText(DateUtil.getDateDescription(route.getR_start_off_time()));
        // Replaced on every call so the button accepts the route now shown; before any marker is
        // tapped its listener is this activity, whose onClick has no case for it, so taps then do
        // nothing.
        acceptButton.setOnClickListener(new AcceptOrderClickListener(this, route));
    }

    /**
     * Popup, content view, list and adapter are each created once; later calls only refresh the
     * adapter so the city names and check mark follow the current cityList and selectedIndex.
     */
    private void showFilterPopup(View parent) {
        if (filterPopup == null) {
            filterPopup = new PopupWindow(getActivity());
            // The width of 270 is in pixels.
            filterPopup.setWidth(270);
            filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // PopupWindow needs a background for outside touches to dismiss it on older Android
            // versions.
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
        }
        if (popupView == null) {
            popupView = View.inflate(getActivity(), R.layout.pop_widow_listview, null);
        }
        if (popupListView == null) {
            popupListView = (ListView) popupView.findViewById(R.id.lv_classify);
        }
        if (routeAdapter == null) {
            routeAdapter = new DriverRouteAdapter(this);
            popupListView.setAdapter(routeAdapter);
            popupListView.setOnItemClickListener(new RouteItemClickListener(this));
        } else {
            routeAdapter.notifyDataSetChanged();
        }

        filterPopup.setContentView(popupView);
        filterPopup.showAsDropDown(parent);
        filterPopup.update();
    }

    /**
     * For example, selectedIndex 2 sends the c_id of cityList.get(1), while 0 sends "0" for all
     * cities; the popup offers cityList.size() + 1 rows, so a picked index stays in range while
     * cityList is unchanged.
     */
    final void loadRoutes() {
        String cityId = "0";
        if (selectedIndex == 0) cityId = "0";
        else cityId = cityList.get(selectedIndex - 1).getC_id();
        try {
            ApiClient.getIntercityRoutes(cityId, this.cityCallback);
        } catch (Exception e) {

        }
    }

    /**
     * Clears every overlay first so markers from an earlier list, whose indices no longer match
     * routeList, disappear; a null or empty list leaves the map empty. Routes with r_type "9" get
     * the member flag, any other type the non-member flag, and each marker is labelled with its
     * price.
     */
    final void addRouteMarkers() {
        baiduMap.clear();
        if (routeList != null && routeList.size() > 0) {
            OverlayOptions marker = null;
            int markerSum = routeList.size();
            for (int i = 0; i < markerSum; i++) {
                BetweenCityRouteModel tmpModel = this.routeList.get(i);
                if ("9".equals(tmpModel.getR_type())) {
                    marker = createMarker(i, R.drawable.member_flag, tmpModel.getR_start_x(), tmpModel.getR_start_y(), tmpModel.getR_price());
                } else {
                    marker = createMarker(i, R.drawable.not_member_flag, tmpModel.getR_start_x(), tmpModel.getR_start_y(), tmpModel.getR_price());
                }
                if (marker != null) {
                    baiduMap.addOverlay(marker);
                }
            }
        }
    }

    /**
     * The MapView is created in code with scale and zoom controls off and added to its container;
     * the detail and remark panels stay hidden until a marker is tapped.
     */
    public void initViews() {
        this.setTitleBar(new DriverFinishListener(this), "城际拼车", null, null);
        filterLayout = (RelativeLayout) this.findViewById(R.id.filter_layout);
        settingsLayout = (RelativeLayout) this.findViewById(R.id.setting_layout);
        refreshLayout = (RelativeLayout) this.findViewById(R.id.refresh_layout);
        mapContainer = (RelativeLayout) this.findViewById(R.id.map_container);

        BaiduMapOptions bdMapOpts = new BaiduMapOptions();
        bdMapOpts.scaleControlEnabled(false);
        bdMapOpts.zoomControlsEnabled(false);
        mapView = new MapView(this, bdMapOpts);
        mapContainer.addView(mapView);
        baiduMap = mapView.getMap();

        remarkText = (TextView) this.findViewById(R.id.remark_text);
        remarkLayout = (LinearLayout) this.findViewById(R.id.remark_layout);
        routeDetailLayout = (RelativeLayout) this.findViewById(R.id.route_detail_layout);
        endPlaceText = (TextView) this.findViewById(R.id.to_text);
        departTimeText = (TextView) this.findViewById(R.id.time_text);
        priceText = (TextView) this.findViewById(R.id.price);
        personSumText = (TextView) this.findViewById(R.id.numbers);
        nicknameText = (TextView) this.findViewById(R.id.name_text);
        avatarImage = (ImageView) this.findViewById(R.id.avatar);
        companyLogoImage = (ImageView) this.findViewById(R.id.company_logo);
        acceptButton = (TextView) this.findViewById(R.id.accept_layout);

        filterLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        refreshLayout.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        routeDetailLayout.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.GONE);

        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    /**
     * cityList has to exist before the popup adapter reads its size; this first loadRoutes runs
     * with selectedIndex 0, meaning all cities.
     */
    public void initData() {
        cityList = new ArrayList<DriverBetweenCityModel>();
        this.loadRoutes();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_layout: {
                showFilterPopup(v);
                break;
            }
            case R.id.setting_layout: {
                Intent settings = new Intent(this, ICDriverAcceptOrderSettingActivity.class);
                startActivity(settings);
                break;
            }
            case R.id.refresh_layout: {
                loadRoutes();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_driver_accept_order);

        initViews();
        initData();
    }

    /**
     * Also runs right after onCreate on first start, so a first launch sends both the routes
     * request and this list request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ApiClient.getIntercityList(resumeCallback);
    }

    /**
     * Popup list adapter: row 0 is the "all" entry and rows 1..n map to cityList entries 0..n−1,
     * with the check icon shown only on the row equal to selectedIndex. It reads the activity's
     * cityList on each call, so notifyDataSetChanged is enough after that list changes.
     */
    public static class DriverRouteAdapter extends BaseAdapter {

        final ICDriverAcceptOrderActivity activity;
        public DriverRouteAdapter(ICDriverAcceptOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return this.activity.cityList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Row 0 returns the Integer 0 rather than a model, so callers have to check the type
            // before casting.
            if(position == 0)
                return 0;
            else
                // position 0 is the "all" entry, so cities start one row later
                return this.activity.cityList.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder is kept in the row's tag so child views are looked up only once per
            // inflated row.
            OrderItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(this.activity.getActivity()).inflate(R.layout.route_item, null);
                holder = new OrderItemHolder(this.activity);
                holder.titleView = (TextView) convertView.findViewById(R.id.order_title);
                holder.iconView = (ImageView) convertView.findViewById(R.id.order_icon);

                convertView.setTag(holder);
            } else {
                holder = (OrderItemHolder) convertView.getTag();
            }

            if (position == 0) {
                holder.titleView.setText("全部");
            } else {
                DriverBetweenCityModel model = this.activity.cityList.get(position - 1);
                holder.titleView.setText(model.getC_name());
            }

            // Visibility is set both ways because a recycled row may still show the icon from
            // another position.
            if (this.activity.selectedIndex == position) {
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

}
