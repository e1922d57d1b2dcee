/*
 * Handles the server's reply to the fragment's car-info upload: a confirmed reply caches the
 * submitted car details in shared preferences and marks the fragment initialized, while any
 * failure only shows a toast.
 */
package com.selvifen.user.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

class CarUploadCallback implements ResultCallback {
// ------------------------------ FIELDS ------------------------------

    final MineCarInfoFragment fragment;

    CarUploadCallback(MineCarInfoFragment fragment) {
        this.fragment = fragment;
    }

// ------------------------ INTERFACE METHODS ------------------------


// --------------------- Interface ResultCallback ---------------------

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String t) {
        fragment.hideProgress();
        try {
            // Any exception here counts as a rejected submission, so nothing is saved and
            // initialized stays unchanged.
            ResponseParser.acknowledgeSubmit(t);
        } catch (Exception e) {
            AppUtils2.showShortToast("上传信息失败");
            return;
        }
        // Values come from the fragment's fields and views as they are when the reply arrives, not
        // when the upload began.
        SharedPrefs sp = SharedPrefs.getInstance(fragment.getActivity());
        sp.putString("car_pic", fragment.carPicPath);
        sp.putString("car_color", fragment.colorView.getText().toString().trim());
        sp.putString("car_model", fragment.modelView.getText().toString().trim());
        sp.putString("car_num", fragment.plateNumber);
        AppUtils2.showShortToast("上传信息成功");
        // Set only after all four preference writes.
        fragment.initialized = true;
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        // Progress is hidden first on this path too, as in onSuccess.
        fragment.hideProgress();
        AppUtils2.showShortToast("上传信息失败");
    }
}
