/*
 * Drives the release-route activity through a route submission: a progress message while the
 * request runs, then saved draft addresses and a closed activity once the parser accepts the
 * response; rejected responses show a toast.
 */
package com.selvifen.route.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 发布路线数据提交回调
 */
class RouteSubmitCallback implements ResultCallback {

    final DriverReleaseRouteActivity activity;

    RouteSubmitCallback(DriverReleaseRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgress("正在提交路线数据...");
    }

    @Override
    public void onSuccess(String response) {
        activity.hideProgress();
        try {
            // Save and finish below run only if this returns without throwing.
            ResponseParser.acknowledgeSubmit(response);
        } catch (JSONException e) {
            // Unparseable JSON returns with no message, leaving the activity open.
            return;
        } catch (ResponseException ex) {
            activity.showToast(ex.getErrorMessage());
            return;
        } catch (SessionInvalidException ex) {
            activity.showToast(ex.getErrorMessage());
            return;
        }
        activity.saveDraftAddresses();
        activity.finish();
    }

    @Override
    public void onFailure(Throwable error, String logInfo) {
        activity.hideProgress();
        // Failures are only logged; the user sees no message and the activity stays open.
        LogUtil2.log(DriverReleaseRouteActivity.logTag, logInfo);
    }
}
