/*
 * Handles the reply to the passenger cancelling the carpool. A positive withdraw acknowledgement
 * dismisses the cancel dialog if one exists, shows a toast, updates the tip text, hides the driver
 * status block and finishes the activity. Errors show the server message, and network failure does
 * nothing.
 */
package com.selvifen.driver.pinche;

import android.graphics.Color;
import android.view.View;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

/**
 * Closes the cancel dialog and finishes the activity on a successful
 * withdraw response.
 */
class PassengerCancelCallback implements ResultCallback {

    final PrompteAboutPassengerActivity activity;

    PassengerCancelCallback(PrompteAboutPassengerActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        // No loading state is touched here, unlike the sibling callbacks, so nothing has to be
        // hidden.
        try {
            final boolean result = ResponseParser.acknowledgeWithdraw(content);
            if (result) {
                // The dialog may not have been created yet, hence the null check. Dismissing it
                // before finish keeps it from outliving the activity's window.
                if (activity.cancelDialog != null) {
                    activity.cancelDialog.dismiss();
                }
                activity.showToast("订单已取消");
                activity.tipView.setText("您已取消拼车");
                activity.tipView.setBackgroundColor(Color.parseColor("#BF9D9D9D"));

                activity.findViewById(R.id.rl_driver_status2).setVisibility(View.INVISIBLE);

                activity.finish();
            }
        } catch (JSONException e) {
            // Malformed JSON only prints the trace, and the dialog stays open.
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
    }

}
