/*
 * Callback for submitting an evaluation. It shows a loading indicator on start and hides it on any
 * result. On a parsed success it either opens the coupon dialog or toasts, then opens
 * ImpressionLabelActivity for activity.userId and finishes the evaluation screen.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class EvaluateSubmitCallback implements ResultCallback
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateSubmitCallback(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        activity.showLoading("加载中...");
    }

    @Override
    public void onSuccess(String response)
    {
        activity.hideLoading();
        try
        {
            // If parsing throws, control jumps to a catch below, so the impression page is not
            // opened and this activity stays open.
            if (ResponseParser.parseIsGet(response))
                activity.showCouponDialog();
            else
                activity.showToast("评价成功");

            // Runs after either branch, so navigation happens whether or not a coupon was granted.
            Intent intent = new Intent(activity, ImpressionLabelActivity.class);
            intent.putExtra("u_id", activity.userId);
            activity.startActivity(intent);
            activity.finish();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (ResponseException e)
        {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e)
        {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        // Network failure only hides the loading indicator; no message is shown and the screen
        // stays.
        activity.hideLoading();
    }
}
