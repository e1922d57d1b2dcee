/*
 * Sends an accept request for one route when the accept button is tapped, passing that route's
 * r_id and sending the reply to the driver activity's shared acceptCallback.
 */
package com.selvifen.intercitycarpool;

import android.view.View;

import com.selvifen.api.ApiClient;
import com.selvifen.model.intercity.BetweenCityRouteModel;

class AcceptOrderClickListener implements View.OnClickListener {

    final ICDriverAcceptOrderActivity activity;
    final BetweenCityRouteModel routeModel;
    AcceptOrderClickListener(ICDriverAcceptOrderActivity activity, BetweenCityRouteModel routeModel) {
        this.activity = activity;
        this.routeModel = routeModel;
    }

    @Override
    public void onClick(View v) {
        try {
            // The route is fixed when the listener is built; showRouteDetail installs a new
            // listener each time a different route is shown.
            ApiClient.acceptIntercityOrder(routeModel.getR_id(), activity.acceptCallback);
        } catch (Exception e) {

        }
    }
}
