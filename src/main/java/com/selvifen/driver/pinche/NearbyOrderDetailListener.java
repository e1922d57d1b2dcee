package com.selvifen.driver.pinche;

import com.selvifen.driver.pinche.fragment.OrderDetailListener;
import com.selvifen.model.OrderDetail;

/**
 * Passes the order detail from the fragment on to the activity.
 */
class NearbyOrderDetailListener implements OrderDetailListener {

    final NearbyAcceptPincheProgressActivity activity;

    NearbyOrderDetailListener(NearbyAcceptPincheProgressActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onSelectOrderDetail(OrderDetail orderDetail) {
        // Forwards each selected detail unchanged; the activity decides how to show the progress.
        activity.showProgress(orderDetail);
    }

}
