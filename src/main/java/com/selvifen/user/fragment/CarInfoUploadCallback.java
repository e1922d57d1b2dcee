/*
 * Handles the upload of the one-car fragment's edited vehicle details, showing a progress message
 * while the request runs. Once the server acknowledges the report, the editCarInfo fields are
 * copied into shared preferences and the fragment's carSelectListener, if set, is told the upload
 * completed. Network failures and server errors show a toast. Session and JSON errors are only
 * logged.
 */
package com.selvifen.user.fragment;

import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

import org.json.JSONException;

import com.selvifen.api.ResultCallback;
import com.selvifen.api.ResponseParser;

class CarInfoUploadCallback implements ResultCallback {
    CarInfoUploadCallback(MineOneCarFragment mineOneCarFragment) {
        this.owner = mineOneCarFragment;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        this.owner.hideProgress();
        AppUtils2.showShortToast("上传信息失败");
    }

    @Override
    public void onStart() {
        this.owner.showProgress("正在上传车辆信息,请稍后");
    }

    @Override
    public void onSuccess(String response) {
        this.owner.hideProgress();
        try {
            // Throws unless the response acknowledges the report, so preferences are written only
            // for data the server accepted.
            ResponseParser.acknowledgeReport(response);
            // The values come from editCarInfo, not from the response body.
            SharedPrefs snap = SharedPrefs.getInstance(this.owner.getActivity());
            snap.putString("car_pic", this.owner.editCarInfo.getCar_pic());
            snap.putString("car_color", this.owner.editCarInfo.getCar_color());
            snap.putString("car_model", this.owner.editCarInfo.getCar_model());
            snap.putString("car_num", this.owner.editCarInfo.getCar_num());
            snap.putString("travelcard_pic", this.owner.editCarInfo.getTravelcard_pic());
            snap.putString("drivercard_pic", this.owner.editCarInfo.getDrivercard_pic());
            AppUtils2.showShortToast("上传信息成功");
            // The listener is notified only after all preference writes above are done.
            if (this.owner.carSelectListener != null) {
                this.owner.carSelectListener.onComplete();
            }
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
        	AppUtils2.showShortToast(e.getErrorMessage());
            e.printStackTrace();
        }
    }

    final MineOneCarFragment owner;
}
