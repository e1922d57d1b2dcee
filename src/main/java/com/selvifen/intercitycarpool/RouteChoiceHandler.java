/*
 * Receives the start and end city picked in the route picker, shows them as "start—>end" and
 * stores the r_id of the matching route in the activity.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.model.intercity.BetweenCityModel;
import com.selvifen.view.OnCityPickedListener;

class RouteChoiceHandler implements OnCityPickedListener {
    final RouteListCallback parent;
    RouteChoiceHandler(RouteListCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onCityPicked(String startCity, String endCity) {
        parent.activity.routeText.setText(startCity + "—>" + endCity);
        // Scans every route without stopping, so with duplicate pairs the last match wins, and
        // with no match routeId keeps its old value.
        for(int i = 0; i < parent.activity.routes.size(); i++) {
            BetweenCityModel tmpModel = parent.activity.routes.get(i);
            if (tmpModel.getS_c_name().equals(startCity)
                    && tmpModel.getE_c_name().equals(endCity)) {
                parent.activity.routeId = tmpModel.getR_id();
            }
        }
    }
}
