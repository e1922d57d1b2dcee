/*
 * Click dispatcher for the route release screen, keyed on the clicked view's id. The city views
 * open CitySelectActivity. The place views open PutInAddrActivity with the city text, a start or
 * end marker and the current address. Each launch uses its own request code, so the activity can
 * tell the results apart. The swap image calls swapAddresses, the two time views build a time
 * wheel dialog seeded with a default time, and the address container opens the single or round
 * route setting screen depending on tripType.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.driver.pinche.setting.RoundRouteReceiveSettingActivity;
import com.selvifen.driver.pinche.setting.SingleRouteReceiveSettingActivity;
import com.selvifen.map.location.LocationService;
import com.selvifen.view.TimeWheelDialog;

/**
 * 路线编辑的的点击事件侦听器
 */
class ReleaseRouteClickListener implements View.OnClickListener {

    final DriverReleaseRouteActivity activity;

    ReleaseRouteClickListener(DriverReleaseRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // pageFlag is set to 5 on every click, before the id is checked, even for ids that no case
        // matches.
        SelviFenApplication.pageFlag = 5;
        // This is read once per click; when the located city is null or empty, the city saved
        // under loc_city is sent instead.
        final String locatedCity = LocationService.city;

        Intent i;
        // Request codes used: 80 for the start city, 20 for the start place, 90 for the end city,
        // 30 for the end place and 1 for the route settings. Ids with no case do nothing.
        switch (v.getId()) {
            case R.id.start_city_text: {
                i = new Intent(activity, CitySelectActivity.class);
                i.putExtra("city",
                        TextUtils.isEmpty(locatedCity) ? activity.prefs.getString("loc_city") : locatedCity);
                activity.startActivityForResult(i, 80);
                break;
            }
            case R.id.start_place_text: {
                i = new Intent(activity, PutInAddrActivity.class);
                i.putExtra("current_city", activity.startCityView.getText().toString().trim());
                i.putExtra("start_or_end", "start");
                i.putExtra("address", activity.startAddress);
                activity.startActivityForResult(i, 20);
                break;
            }
            case R.id.end_city_text: {
                i = new Intent(activity, CitySelectActivity.class);
                i.putExtra("city",
                        TextUtils.isEmpty(locatedCity) ? activity.prefs.getString("loc_city") : locatedCity);
                activity.startActivityForResult(i, 90);
                break;
            }
            case R.id.end_place_text: {
                i = new Intent(activity, PutInAddrActivity.class);
                i.putExtra("current_city", activity.endCityView.getText().toString().trim());
                i.putExtra("start_or_end", "end");
                i.putExtra("address", activity.endAddress);
                activity.startActivityForResult(i, 30);
                break;
            }
            case R.id.image_swap: {
                activity.swapAddresses();
                break;
            }
            case R.id.start_time_text: {
                // departTime is replaced with the default before the dialog is built, so the field
                // holds that default until the callback stores the picked time.
                activity.departTime = activity.defaultTimeOf(1);
                activity.timePickerDialog = new TimeWheelDialog(activity, activity.departTime);
                // The callback gets this listener as its parent and reaches the activity through
                // it.
                activity.timePickerDialog.setListener(new StartTimeSelectedCallback(this));
                break;
            }
            case R.id.r_return_time: {
                activity.returnTime = activity.defaultTimeOf(2);
                activity.timePickerDialog = new TimeWheelDialog(activity, activity.returnTime);
                activity.timePickerDialog.setListener(new EndTimeSelectedCallback(this));
                break;
            }
            case R.id.address_container: {
                Intent receiveRouteSetIntent;
                // tripType 1 sends only the first pair of route and time near levels; any other
                // value sends both pairs.
                if (activity.tripType == 1) { // 单次路线
                    receiveRouteSetIntent = new Intent(activity, SingleRouteReceiveSettingActivity.class);
                    receiveRouteSetIntent.putExtra("route_near_level1", activity.routeNearLevel);
                    receiveRouteSetIntent.putExtra("time_near_level1", activity.timeNearLevel);
                    activity.startActivityForResult(receiveRouteSetIntent, 1);
                } else { // 上下班模式
                    receiveRouteSetIntent = new Intent(activity, RoundRouteReceiveSettingActivity.class);
                    receiveRouteSetIntent.putExtra("route_near_level1", activity.routeNearLevel);
                    receiveRouteSetIntent.putExtra("time_near_level1", activity.timeNearLevel);
                    receiveRouteSetIntent.putExtra("route_near_level2", activity.routeNearLevel2);
                    receiveRouteSetIntent.putExtra("time_near_level2", activity.timeNearLevel2);
                    activity.startActivityForResult(receiveRouteSetIntent, 1);
                }
                break;
            }
        }
    }
}
