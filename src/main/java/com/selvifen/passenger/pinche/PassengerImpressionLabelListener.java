/*
 * Opens ImpressionLabelActivity for the user in the loaded order detail, passing that user's u_id.
 * activity.orderDetail must be set before the click, since it is read without a null check.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;

import com.selvifen.activity.ClickAction;
import com.selvifen.driver.pinche.ImpressionLabelActivity;

class PassengerImpressionLabelListener implements ClickAction {

	final PassengerActivity activity;
	
	PassengerImpressionLabelListener(PassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void perform() {
		Intent intent = new Intent(activity, ImpressionLabelActivity.class);
		intent.putExtra("u_id", activity.orderDetail.getU_id());
		activity.startActivity(intent);
	}

}
