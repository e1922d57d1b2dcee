/*
 * Handles the reply to grabbing a nearby order. It shows a loading message on start and hides it
 * on every outcome. Success opens DriverProgressStatusActivity with the order and route ids and
 * finishes the host. A ResponseException's error code picks one of three button states, and the
 * server message is toasted afterwards. Failures are logged under the host's tag.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * Grab-order (抢单) API response. On success navigates to driver progress
 * with the order id; on error shows the server message. Code 100001 disables
 * the button, 100002 asks for driver authentication, any other code
 * re-enables the button.
 */
class NearbyAcceptResponseCallback implements ResultCallback {

    final NearbyAcceptPincheActivity activity;

    NearbyAcceptResponseCallback(NearbyAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onStart() {
        activity.showLoading("加载中...");
    }

    @Override
    public void onSuccess(final String content) {
        activity.hideLoading();
        try {
            // Only a positive acknowledgement navigates; a false one just shows a failure toast
            // and keeps the grab button as it is.
            final boolean result = ResponseParser.acknowledgeVerify(content);
            if (result) {
                Intent intent = new Intent(activity, DriverProgressStatusActivity.class);
                Bundle bundle = new Bundle();
                // "r_id" here carries routeId.
                bundle.putString("o_id", activity.orderId);
                bundle.putString("r_id", activity.routeId);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.showToast("接受搭车成功");
                activity.finish();
            } else {
                activity.showToast("接受搭车失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            String errorCode = e.getErrorCode();
            int code;
            try {
                // A non-numeric or null code throws NumberFormatException, which sets -123456 and
                // so falls into the final branch.
                code = Integer.parseInt(errorCode);
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
                code = -123456;
            }
            // Example: code "100001" makes the button unclickable with an already-taken label and
            // background, which stay until something else resets them.
            if (code == 100001) {
                activity.grabButton.setClickable(false);
                activity.grabButton.setText("已被人抢单");
                activity.grabButton.setBackgroundResource(R.drawable.bg_green_has_been_order);
            } else if (code == 100002) {
                AppUtils2.showToast(activity.getActivity(), "只有认证通过的车主才能接单");
                activity.showAuthDialog();
            } else {
                // Any other code re-enables the button so the driver can try again.
                activity.grabButton.setClickable(true);
                activity.grabButton.setBackgroundResource(R.drawable.bg_green_selector);
            }
            // Runs after every branch, so the server's message is always shown for a
            // ResponseException.
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        LogUtil2.logError(activity.tag, strMsg);
        activity.hideLoading();
    }
}
