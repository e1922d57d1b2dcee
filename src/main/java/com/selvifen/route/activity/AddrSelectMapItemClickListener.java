/*
 * Handles a tap on a search-result row. It shows the confirm button, hides the search panel, pans
 * the Baidu map to that row's address and records it as currentLatLng. It then requests nearby
 * places for that point, and locationCallback receives the reply.
 */
package com.selvifen.route.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.selvifen.model.Address;
import com.selvifen.api.ApiClient;

class AddrSelectMapItemClickListener implements AdapterView.OnItemClickListener {

        final AddrSelectActivity activity;

        AddrSelectMapItemClickListener(AddrSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.confirmButton.setVisibility(View.VISIBLE);
            activity.hideSearchPanel();
            // position indexes addressArray directly, so the list rows must be in the same order
            // as that array.
            Address address = activity.addressArray[position];
            LatLng point = new LatLng(address.getLatitude(), address.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
            activity.baiduMap.animateMapStatus(u);
            activity.currentLatLng = point;
            ApiClient.getNearby(activity.currentLatLng.latitude + "", activity.currentLatLng.longitude + "", activity.locationCallback);
        }

    }
