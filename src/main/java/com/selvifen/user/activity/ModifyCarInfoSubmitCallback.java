/*
 * Network callback for the request that updates car info from ModifyCarInfoActivity. It shows a
 * progress message while the request runs and hides it on each outcome. On an accepted response,
 * it stores the new car model, colour, number, travel card picture and car picture in prefs, posts
 * CarInfoRefresh and closes.
 */
package com.selvifen.user.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.CarInfoRefresh;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class ModifyCarInfoSubmitCallback implements ResultCallback {
    final ModifyCarInfoActivity activity;

    ModifyCarInfoSubmitCallback(ModifyCarInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.api.ResultCallback
    public void onStart() {
        this.activity.showProgress("修改车辆信息中...");
    }

    @Override // com.selvifen.api.ResultCallback
    public void onSuccess(String response) {
        // Progress is hidden before parsing, so an exception below cannot leave it on screen.
        this.activity.hideProgress();
        LogUtil2.log("===", response);
        try {
            // acknowledgeCreate throws for a rejected response. Nothing after it in the try runs
            // then, so prefs keep their old values.
            ResponseParser.acknowledgeCreate(response);
            this.activity.prefs.putString("car_model", this.activity.carInfo.getCar_model());
            this.activity.prefs.putString("car_color", this.activity.carInfo.getCar_color());
            this.activity.prefs.putString("car_num", this.activity.carInfo.getCar_num());
            this.activity.prefs.putString("travelcard_pic", this.activity.carInfo.getTravelcard_pic());
            this.activity.prefs.putString("car_pic", this.activity.carInfo.getCar_pic());
            this.activity.showToast("修改车辆信息成功");
            de.greenrobot.event.EventBus.getDefault().post(new CarInfoRefresh());
            this.activity.finish();
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            // Only a ResponseException gives the user feedback, using the server's error message.
            // Session and JSON errors are just printed and the screen stays open.
            this.activity.showToast(e.getErrorMessage());
            e.printStackTrace();
        }
    }

    @Override // com.selvifen.api.ResultCallback
    public void onFailure(Throwable t, String strMsg) {
        this.activity.hideProgress();
    }
}
