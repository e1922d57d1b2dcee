/*
 * On dialog confirm, builds pendingRoute from the release screen's state. This covers the start
 * and end addresses, the cities read from their labels, coordinates, route type, distance,
 * departure time, price, remark, the intercity and carpool flags and the passenger count. It then
 * clears the saved remark and the draft, starts PassengerFindCarActivity with the route as the
 * "route" extra and finishes the release screen.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.selvifen.model.Address;
import com.selvifen.model.Route;
import com.selvifen.passenger.pinche.PassengerFindCarActivity;
import com.selvifen.util.LogUtil2;
import com.selvifen.view.OnDialogActionListener;

class PassengerReleaseSubmitListener implements OnDialogActionListener {

        final PassengerReleaseRouteActivity activity;

        PassengerReleaseSubmitListener(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.pendingRoute = new Route();
            // The id and driver count are copied only when an editing route exists and has a
            // non-empty id; otherwise the route is built without an id.
            if (activity.editingRoute != null) {
                String editingRouteId = activity.editingRoute.getR_id();
                if (!TextUtils.isEmpty(editingRouteId)) {
                    activity.pendingRoute.setR_id(editingRouteId);
                    activity.pendingRoute.setDriver_sum(activity.editingRoute.getDriver_sum());
                }
            }
            activity.pendingRoute.setR_start_place(activity.startAddress.getAddress());
            activity.pendingRoute.setR_start_city(activity.startCityText.getText().toString().trim());
            // Latitude goes into the x fields and longitude into the y fields, each as a string.
            activity.pendingRoute.setR_start_x(activity.startAddress.getLatitude() + "");
            activity.pendingRoute.setR_start_y(activity.startAddress.getLongitude() + "");
            activity.pendingRoute.setR_end_place(activity.endAddress.getAddress());
            activity.pendingRoute.setR_end_city(activity.endCityText.getText().toString().trim());
            activity.pendingRoute.setR_end_x(activity.endAddress.getLatitude() + "");
            activity.pendingRoute.setR_end_y(activity.endAddress.getLongitude() + "");
            activity.pendingRoute.setR_person_type("1");
            activity.pendingRoute.setR_type(activity.routeType + "");
            activity.pendingRoute.setR_pay_type("1");
            activity.pendingRoute.setR_distance(activity.routeDistance + "");
            activity.pendingRoute.setR_start_off_time(activity.startOffTime);
            // A price of zero or less is replaced by a fixed 10.
            if (activity.price > 0) {
                activity.pendingRoute.setR_price(activity.price + "");
            } else {
                // don't send 0
                activity.pendingRoute.setR_price("10");
            }
            // A non-empty remark that does not already contain a certain character gets a fixed
            // suffix appended; an empty or null remark is passed through unchanged.
            if (!TextUtils.isEmpty(activity.remark) && !(activity.remark.contains("谢"))) {
                activity.pendingRoute.setR_remark(activity.remark + " 谢谢！");
            } else {
                activity.pendingRoute.setR_remark(activity.remark);
            }
            // Only route type 5 attaches the current user's id.
            if (activity.routeType == 5) {
                activity.pendingRoute.setU_id(activity.currentUser.getU_id());
            }
            activity.pendingRoute.setIs_intercity(activity.isIntercity ? "1" : "0");
            activity.pendingRoute.setCarpool_type(activity.carpoolChecked ? "1" : "0");
            activity.pendingRoute.setPerson_sum(activity.personCount);
            activity.pendingRoute.setShow_start_off_time(activity.startTimeText.getText().toString().trim());
            // The stored remark is reset to an empty string.
            activity.prefs.putString("remark_content", "");
            LogUtil2.log(PassengerReleaseRouteActivity.TAG, "-->" + Address.toString(activity.startAddress));
            LogUtil2.log(PassengerReleaseRouteActivity.TAG, "--<" + Address.toString(activity.endAddress));
            activity.clearDraft();
            Intent intent = new Intent(activity, PassengerFindCarActivity.class);
            intent.putExtra("route", activity.pendingRoute);
            activity.startActivity(intent);
            // The release screen finishes after starting the next one, so it is not on the back
            // stack behind it.
            activity.finish();
        }

    }
