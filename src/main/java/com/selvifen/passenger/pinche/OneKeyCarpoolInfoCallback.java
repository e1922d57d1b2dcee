/*
 * Fills the one-key carpool screen with the matched driver's details once the order-detail request
 * returns. The parsed detail is kept in activity.orderDetail, where the cancel dialog and chat
 * button depend on it: the button shows only when details exist. Parse and response errors are
 * only printed, an invalid session shows its message, and a network failure does nothing.
 */
package com.selvifen.passenger.pinche;

import android.text.TextUtils;
import android.view.View;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class OneKeyCarpoolInfoCallback implements ResultCallback {
	
	final OneKeyCarpoolActivity activity;
	
	OneKeyCarpoolInfoCallback(OneKeyCarpoolActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onStart() {}

	@Override
	public void onSuccess(String result) {
		
		activity.hideProgress();
		
		try {
			// Assigned before the null check, so a reply with no detail also clears an earlier
			// one, which then blocks cancelling in OneKeyCancelDialogCallback.
			activity.orderDetail = ResponseParser.parseRouteOrderDetail(result);
			if(activity.orderDetail != null) {
				activity.chatButton.setVisibility(View.VISIBLE);
				
				// Avatar
				activity.loadAvatar(activity.avatarView, activity.orderDetail.getU_avatar(), activity.orderDetail.getU_sex() + "");
				
				// Name
				if(TextUtils.isEmpty(activity.orderDetail.getU_nickname())) {
					activity.nameView.setText("");
				} else {
					// Sex "1" adds the 先生 suffix and "2" adds 女士; any other value, null included,
					// falls back to 先生.
					String sex = activity.orderDetail.getU_sex();
					if("1".equals(sex)) {
						activity.nameView.setText(activity.orderDetail.getU_nickname()+"先生");
					}else if("2".equals(sex)) {
						activity.nameView.setText(activity.orderDetail.getU_nickname()+"女士");
					}else {
						activity.nameView.setText(activity.orderDetail.getU_nickname()+"先生");
					}
				}
				
				// Car
				String carString=activity.orderDetail.getU_car_color()+" "+activity.orderDetail.getU_car_model()+" "+activity.orderDetail.getU_car_num();
				// The route line holds the car colour, model and plate number joined by single
				// spaces.
				activity.routeView.setText(carString);
				
				activity.ratingBar.setNumSelected(activity.getDriverScore(activity.orderDetail));
				activity.timeView.setText("已搭"+activity.orderDetail.getU_d_startoff_sum()+"次");
			} else {
				activity.chatButton.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			activity.showToast(e.getErrorMessage());
		}
		
	}

	@Override
	public void onFailure(Throwable error, String content) {}

}
