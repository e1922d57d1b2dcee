/*
 * Network callback for cancelling a paid carpool. It shows a loading message on start and hides it
 * on both success and failure. A positive withdraw acknowledgement finishes the host, and a
 * negative one leaves the screen as it is.
 */
package com.selvifen.driver.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

/** 取消拼车页提交取消请求的网络回调 —— 成功后关闭当前Activity，错误时展示提示消息。 */
class DriverCancelCallback implements ResultCallback {

    final DriverCancelAfterPayedActivity activity;

    DriverCancelCallback(DriverCancelAfterPayedActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onStart() {
        // The loading dialog opens here, so both onSuccess and onFailure must hide it.
        activity.showLoading("取消中...");
    }

    @Override
    public void onSuccess(String content) {
        activity.hideLoading();
        try {
            final boolean result = ResponseParser.acknowledgeWithdraw(content);

            // A false result shows no toast and keeps the page open, so the user can try again.
            if (result) {
                activity.showToast("取消成功");
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        // A network failure only hides the loading dialog and shows no message.
        activity.hideLoading();
    }

}
