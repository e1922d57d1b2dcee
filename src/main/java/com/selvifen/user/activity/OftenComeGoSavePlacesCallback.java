/*
 * Network callback for saving the selected places of OftenComeGoActivity. When the success flag is
 * "true", it stores the list in SharedPrefs under place_list, shows a toast, returns result code
 * 110 and closes. Every other outcome shows a failure toast and keeps the screen open, except a
 * session error, which is only logged.
 */
package com.selvifen.user.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.SharedPrefs;

import org.json.JSONException;

class OftenComeGoSavePlacesCallback implements ResultCallback {
    final OftenComeGoActivity activity;

    OftenComeGoSavePlacesCallback(OftenComeGoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.api.ResultCallback
    public void onStart() {
        this.activity.showProgress("更新常出没地");
    }

    @Override // com.selvifen.api.ResultCallback
    public void onSuccess(String response) {
        this.activity.hideLoading();
        try {
            String success = ResponseParser.getSuccessString(response);
            // Only the exact string "true" counts as success. Null or any other value leads to the
            // failure toast.
            if ("true".equals(success)) {
                // The list is written to prefs only after the server reports success.
                SharedPrefs.getInstance(this.activity).putStringList("place_list", this.activity.selectedPlaces);
                this.activity.showToast("更新成功");
                this.activity.setResult(110);
                this.activity.finish();
            } else {
                this.activity.showToast("更新失败");
            }
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            this.activity.showToast("更新失败");
            e.printStackTrace();
        } catch (ResponseException e) {
            this.activity.showToast("更新失败");
            e.printStackTrace();
        } catch (Exception e) {
            this.activity.showToast("更新失败");
            e.printStackTrace();
        }
    }

    @Override // com.selvifen.api.ResultCallback
    public void onFailure(Throwable t, String strMsg) {
        this.activity.hideLoading();
        this.activity.showToast("更新失败");
    }
}
