/*
 * Relays each order detail that a fragment delivers to the progress status activity's showStatus,
 * which draws it.
 */
package com.selvifen.driver.pinche;

import com.selvifen.driver.pinche.fragment.OrderDetailCallback;
import com.selvifen.model.OrderDetail;

/**
 * Fragment から受け取った注文詳細を Activity に渡す。
 */
class DriverProgressOrderListener implements OrderDetailCallback {

    final DriverProgressStatusActivity activity;

    DriverProgressOrderListener(DriverProgressStatusActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onOrderDetail(OrderDetail detail) {
        activity.showStatus(detail);
    }

}
