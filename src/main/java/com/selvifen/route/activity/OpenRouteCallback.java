/*
 * Handles the server reply to reopening the driver's route, mirroring the close callback. An
 * acknowledged reply announces that pushes resume, switches the label to offer closing and records
 * the route flag as "0". JSON and response errors are ignored, and an invalid session shows its
 * message. Transport failures are only logged under the activity's tag.
 */
package com.selvifen.route.activity;

import android.widget.Toast;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 开启路线请求回调.
 */
class OpenRouteCallback implements ResultCallback {

    /** driver modify route activity.*/
    final DriverModifyRouteActivity activity;

    /**
     * @param activity Driver modify route activity instance.
     */
    OpenRouteCallback(DriverModifyRouteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onSuccess(String content) {
        try {
            if (ResponseParser.acknowledgeUpdate(content)) {
                Toast.makeText(activity, "路线开启，开始推送\u55bd", Toast.LENGTH_SHORT).show();
                activity.routeStatusView.setText("关闭路线");
                // "0" is the open value, matching the label that now offers to close the route.
                activity.route.setR_is_open("0");
            }
        } catch (JSONException e) {
            // When the reply cannot be parsed, the label and the flag keep their previous values
            // and the user sees nothing.
            return;
        } catch (ResponseException e) {
            return;
        } catch (SessionInvalidException ex) {
            AppUtils2.showLongToast(ex.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil2.logError(DriverModifyRouteActivity.logTag, content);
    }
}
