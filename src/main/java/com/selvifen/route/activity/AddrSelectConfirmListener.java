/*
 * Confirms the highlighted search result. It reads the current index from mapAdapter, builds an
 * Address from the matching entry in poiList, stores a copy in selectedAddress and returns it as
 * the "address" extra with RESULT_OK, then finishes the activity.
 */
package com.selvifen.route.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvifen.activity.ClickAction;
import com.selvifen.model.Address;
import com.selvifen.model.Poi;

class AddrSelectConfirmListener implements ClickAction {

        final AddrSelectActivity activity;

        AddrSelectConfirmListener(AddrSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void perform() {
            // With no results or no adapter, no result is set, but the activity still finishes at
            // the end.
            if (activity.poiList != null && activity.poiList.size() > 0 && activity.mapAdapter != null) {
                int index = activity.mapAdapter.getCurPoi();
                // getCurPoi returns -1 when nothing is selected; any other value must be a valid
                // index into poiList.
                if (index != -1) {
                    Poi poi = activity.poiList.get(index);
                    Address address = new Address();
                    // A non-empty pendingKeyword takes priority over cityName as the stored city.
                    if (!TextUtils.isEmpty(activity.pendingKeyword)) {
                        address.setCity(activity.pendingKeyword);
                    } else {
                        address.setCity(activity.cityName);
                    }
                    address.setAddress(poi.name);
                    address.setAddrString(poi.addr);
                    // The point's y value becomes the latitude and its x value the longitude.
                    address.setLatitude(poi.point.y);
                    address.setLongitude(poi.point.x);
                    activity.selectedAddress = Address.copy(address);

                    Bundle data = new Bundle();
                    data.putSerializable("address", activity.selectedAddress);
                    Intent intent = new Intent();
                    intent.putExtras(data);
                    activity.setResult(Activity.RESULT_OK, intent);
                }
            }
            activity.finish();
        }

    }
