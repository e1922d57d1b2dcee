/*
 * Opens the nearby route screen for a tapped row of FreeRideNearFragment's list.
 */
package com.selvifen.freeride.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.R;
import com.selvifen.driver.pinche.NearbyAcceptPincheProgressActivity;
import com.selvifen.model.NearbyRoute;

class NearItemClickListener implements AdapterView.OnItemClickListener {
    final FreeRideNearFragment fragment;

    NearItemClickListener(FreeRideNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The route is read from the row view's tag under key R.drawable.nearby_start, not from
        // the adapter by position, so each row must carry that tag. The extras pass the route id
        // and status as strings, the tapped position, the whole route as a Serializable, and
        // is_sfc as true.
        NearbyRoute route = (NearbyRoute) view.getTag(R.drawable.nearby_start);
        String routeId = route.getR_id();
        // 获得r_status
        String r_status = route.getR_status();
        Bundle bundle = new Bundle();
        bundle.putString("r_id", routeId);
        bundle.putString("key_route_status", r_status);
        bundle.putInt("list_position", position);
        bundle.putSerializable("route", route);
        bundle.putBoolean("is_sfc", true);

        Intent intent = new Intent(fragment.getActivity(), NearbyAcceptPincheProgressActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
