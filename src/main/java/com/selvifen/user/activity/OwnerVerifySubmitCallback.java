/*
 * Network callback for submitting the card photos from OwnerVerifyActivity. On success, it marks
 * the driver check in SharedPrefs, switches the status text and button to the verifying state,
 * opens VerifyDriverSuccessActivity and closes this screen. On failure, it clears the submitting
 * flag, hides progress and shows a toast.
 */
package com.selvifen.user.activity;

import android.content.Intent;

import com.selvifen.R;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

class OwnerVerifySubmitCallback implements ResultCallback {
    final OwnerVerifyActivity activity;

    OwnerVerifySubmitCallback(OwnerVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.api.ResultCallback
    public void onStart() {
        this.activity.showProgress("正在上传证件信息");
    }

    @Override // com.selvifen.api.ResultCallback
    public void onSuccess(String response) {
        // isSubmitting is cleared on success and on failure alike, so the flag does not stay set
        // once the request ends.
        this.activity.isSubmitting = false;
        this.activity.hideProgress();
        AppUtils2.showShortToast("上传证件成功");
        this.activity.disableControls();
        this.activity.statusText.setText("正在认证中...");
        this.activity.verifyButton.setText("正在认证中...");
        this.activity.verifyButton.setBackgroundResource(R.drawable.verify_button_grey_shape);
        // is_driver_check is written as "1" before the next screen starts. The view changes above
        // apply to this activity, which finishes right after.
        SharedPrefs.getInstance(this.activity.getActivity()).putString("is_driver_check", "1");
        Intent intent = new Intent(this.activity, VerifyDriverSuccessActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override // com.selvifen.api.ResultCallback
    public void onFailure(Throwable t, String strMsg) {
        this.activity.isSubmitting = false;
        this.activity.hideProgress();
        AppUtils2.showShortToast("上传证件失败");
    }
}
