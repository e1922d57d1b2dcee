/*
 * Handles the server reply to closing the driver's route. On an acknowledged reply it tells the
 * user that pushes are paused, switches the label to offer reopening and records the route flag as
 * "1". JSON and response errors are dropped silently, and an invalid session shows its message.
 * Transport failures are only logged under the activity's tag.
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
 * 关闭路线请求回调函数.
 */
class CloseRouteCallback implements ResultCallback {

    /** driver modify route activity.*/
    final DriverModifyRouteActivity activity;

    /**
     * @param activity Driver modify route activity instance.
     */
    CloseRouteCallback(DriverModifyRouteActivity activity) {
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
            if (ResponseParser.acknowledgeDelete(content)) {
                Toast.makeText(activity, "路线关闭,暂不推送哦", Toast.LENGTH_SHORT).show();
                activity.routeStatusView.setText("开启路线");
                // "1" is the closed value here, while OpenRouteCallback stores "0" for open.
                activity.route.setR_is_open("1");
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
