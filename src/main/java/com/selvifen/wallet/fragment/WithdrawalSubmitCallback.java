package com.selvifen.wallet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.wallet.activity.WithdrawalApplySuccessActivity;

import org.json.JSONException;

class WithdrawalSubmitCallback implements ResultCallback {
    final Activity activity;

    WithdrawalSubmitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    // Opens the "提交成功" page and closes the withdrawal page.
    @Override
    public void onSuccess(String result) {
        try {
            if (ResponseParser.isSuccess(result)) {
                activity.startActivity(new Intent(activity, WithdrawalApplySuccessActivity.class));
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            Toast.makeText(activity, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
        } catch (SessionInvalidException e) {
            Toast.makeText(activity, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }
}
