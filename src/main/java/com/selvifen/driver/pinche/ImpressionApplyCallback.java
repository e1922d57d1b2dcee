/*
 * Handles the reply to an impression label request. It shows a loading message on start and hides
 * it on every reply or failure. A positive acknowledgement shows a success toast and finishes the
 * apply screen. A negative one shows a failure toast and keeps the screen open.
 */
package com.selvifen.driver.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * Impression label (印象标签) apply API response.
 */
class ImpressionApplyCallback implements ResultCallback {

    final ApplyImpressionLabelActivity activity;

    ImpressionApplyCallback(ApplyImpressionLabelActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onStart() {
        // This is the dialog that onSuccess and onFailure close.
        activity.showLoading("正在申请...请稍后");
    }

    @Override
    public void onSuccess(String content) {
        activity.hideLoading();
        try {
            // Malformed JSON is swallowed by the empty catch below, so the user sees no message in
            // that case.
            final boolean result = ResponseParser.acknowledgeSend(content);
            if (result) {
                activity.showToast("印象标签申请成功");
                activity.finish();
            } else {
                activity.showToast("印象标签申请失败");
            }
        } catch (JSONException e) {
        } catch (ResponseException e) {
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        // The fixed tag string is used for logging instead of a field from the activity.
        LogUtil2.logError("ApplyImpressionLabelActivity", strMsg);
        activity.hideLoading();
    }

}
