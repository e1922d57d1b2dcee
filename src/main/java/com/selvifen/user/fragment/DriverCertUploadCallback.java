/*
 * Reacts to the driver certificate upload started from MineOwnerFragment, showing and hiding its
 * progress and clearing its submitting flag. When the response is acknowledged, it disables the
 * fragment's clicks, shows a pending state, stores is_driver_check and opens
 * VerifyDriverSuccessActivity, finishing the current activity.
 */
package com.selvifen.user.fragment;

import android.content.Intent;

import com.selvifen.R;
import com.selvifen.user.activity.VerifyDriverSuccessActivity;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;

class DriverCertUploadCallback implements ResultCallback {
    DriverCertUploadCallback(MineOwnerFragment mineOwnerFragment) {
        this.owner = mineOwnerFragment;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        // Clearing submitting lets the user submit again after a failure.
        this.owner.submitting = false;
        this.owner.hideProgress();
        AppUtils2.showShortToast("上传证件失败");
    }

    @Override
    public void onStart() {
        this.owner.showProgress("正在上传证件信息");
    }

    @Override
    public void onSuccess(String response) {
        this.owner.submitting = false;
        this.owner.hideProgress();
        try {
            // Any exception from parsing counts as a failed upload and skips every step below.
            ResponseParser.acknowledgeSubmit(response);
        } catch (Exception e) {
            AppUtils2.showShortToast("上传证件失败");
            return;
        }
        AppUtils2.showShortToast("成功提交认证");
        this.owner.disableClicks();
        this.owner.statusText.setText("正在认证中...");
        this.owner.submitButton.setText("正在认证中...");
        this.owner.submitButton.setBackgroundResource(R.drawable.corner_view_verify_gray);
        SharedPrefs.getInstance(this.owner.getActivity()).putString("is_driver_check", "1");
        Intent intent = new Intent(this.owner.getActivity(), VerifyDriverSuccessActivity.class);
        this.owner.startActivity(intent);
        // Finishing after startActivity removes the current screen from the back stack.
        this.owner.getActivity().finish();
    }

    final MineOwnerFragment owner;
}
