/*
 * Handles the reply to saving route changes. Both onSuccess and onFailure clear the activity's
 * submitting flag first, so it is released whatever the outcome. After that, an acknowledged reply
 * shows success and closes the activity, and a negative one shows failure. Response and session
 * errors show their message, and malformed JSON is ignored.
 */
package com.selvifen.route.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 修改路线回调函数.
 */
class ModifyRouteCallback implements ResultCallback {

    /** driver modify route activity.*/
    final DriverModifyRouteActivity activity;

    /**
     * @param activity Driver modify route activity instance.
     */
    ModifyRouteCallback(DriverModifyRouteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onSuccess(String content) {
        // The flag is cleared before parsing, so none of the exception paths below can leave it
        // set.
        activity.submitting = false;
        try {
            if (ResponseParser.acknowledgeSend(content)) {
                activity.showToast("修改路线成功");
                activity.finish();
            } else {
                activity.showToast("修改路线失败");
            }
        } catch (JSONException e) {
            return;
        } catch (ResponseException ex) {
            activity.showToast(ex.getErrorMessage());
        } catch (SessionInvalidException ex) {
            activity.showToast(ex.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A transport failure also releases the flag, so every path through this callback resets
        // it.
        activity.submitting = false;
        LogUtil2.logError(DriverModifyRouteActivity.logTag, content);
    }
}
