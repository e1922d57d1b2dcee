/*
 * Opens ImpressionLabelActivity for the user of the OrderDetail given at construction, passing
 * that user's id under "u_id".
 */
package com.selvifen.driver.pinche;

import android.content.Intent;

import com.selvifen.activity.ClickAction;
import com.selvifen.model.OrderDetail;

/**
 * 注文の u_id を引き継いで印象ラベル画面
 * ( {@link ImpressionLabelActivity} ) を開く。
 */
class DriverProgressImpressionListener implements ClickAction {

    final DriverProgressStatusActivity activity;
    final OrderDetail orderDetail;

    DriverProgressImpressionListener(DriverProgressStatusActivity ctx, OrderDetail order) {
        activity = ctx;
        orderDetail = order;
    }

    @Override
    public void perform() {
        Intent intent = new Intent(activity, ImpressionLabelActivity.class);
        // getU_id is read at click time, so changes made to the held OrderDetail object after
        // construction are seen.
        intent.putExtra("u_id", orderDetail.getU_id());
        activity.startActivity(intent);
    }

}
