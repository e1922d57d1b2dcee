/*
 * Handles the server reply to a driver accepting a ride. The loading indicator is hidden first,
 * and the reply is checked by ResponseParser. On a positive acknowledgement it opens
 * PrompteAboutPassengerActivity with the host's order and user ids, then finishes the host. Parser
 * exceptions either show the server's error message or, for malformed JSON, are only printed.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * Driver accept-order API response. On success navigates to the prompt
 * about-passenger screen with the "o_id" + "r_id" extras.
 */
class DriverAcceptCallback implements ResultCallback {

    final DriverAcceptPincheActivity activity;

    DriverAcceptCallback(DriverAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        // This runs before parsing, so the indicator is dismissed on every outcome, including
        // exceptions.
        activity.hideLoading();
        try {
            final boolean result = ResponseParser.acknowledgeVerify(content);
            if (result) {
                Intent intent = new Intent(activity, PrompteAboutPassengerActivity.class);
                Bundle bundle = new Bundle();
                // "o_id" carries activity.orderId and "r_id" carries activity.userId, both read
                // when the reply arrives, not when the request was made.
                bundle.putString("o_id", activity.orderId);
                bundle.putString("r_id", activity.userId);
                intent.putExtras(bundle);
                activity.startActivity(intent);

                activity.showToast("接受搭车成功");
                // Finishing after startActivity takes the accept screen off the back stack, so
                // back from the next screen does not return here.
                activity.finish();
            } else {
                activity.showToast("接受搭车失败");
            }
        } catch (JSONException e) {
            // Malformed JSON shows the user nothing; only the stack trace is printed.
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        // A network failure is logged under the host's className and closes the loading indicator,
        // with no toast.
        LogUtil2.logError(activity.className, strMsg);
        activity.hideLoading();
    }

}
