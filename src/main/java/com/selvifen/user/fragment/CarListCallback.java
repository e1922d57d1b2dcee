/*
 * Receives the result of MineTwoCarFragment.loadCars. It shows a progress message when the request
 * starts and hides it on success or failure. On success it parses the reply into CarInfo objects
 * and hands them back to the fragment.
 */
package com.selvifen.user.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.CarInfo;
import com.selvifen.util.AppUtils2;

import java.util.List;

import org.json.JSONException;

class CarListCallback implements ResultCallback {
// ------------------------------ FIELDS ------------------------------

    final MineTwoCarFragment fragment;

    CarListCallback(MineTwoCarFragment fragment) {
        this.fragment = fragment;
    }

// ------------------------ INTERFACE METHODS ------------------------


// --------------------- Interface ResultCallback ---------------------

    @Override
    public void onStart() {
        fragment.showProgress("获取服务器最新车辆信息");
    }

    @Override
    public void onSuccess(String msg) {
        fragment.hideProgress();
        try {
            List<CarInfo> carInfoList = ResponseParser.parseCarList(msg);
            // Only a list of exactly two cars replaces firstCar and secondCar and reruns loadData,
            // which rebinds the whole screen. Any other count leaves the fragment showing its old
            // cars.
            if (carInfoList.size() == 2) {
                fragment.firstCar = carInfoList.get(0);
                fragment.secondCar = carInfoList.get(1);
                fragment.loadData();
            }
        } catch (SessionInvalidException e) {
            // Session and JSON errors are only logged. A ResponseException also shows its error
            // message as a short toast.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            AppUtils2.showShortToast(e.getErrorMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        // A failed request only hides the progress, so the previously loaded cars stay on screen.
        fragment.hideProgress();
    }
}
