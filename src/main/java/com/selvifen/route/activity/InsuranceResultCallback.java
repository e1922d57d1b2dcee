/*
 * Handles the server reply to the insurance submission made from InsuranceActivity. When the reply
 * is acknowledged, it saves the trimmed name, the ID number and an insured flag in SharedPrefs. It
 * then sets a result intent carrying the same values, increments and stores the update counter,
 * and calls navigateNext. JSON errors are only printed; server and session errors are printed and
 * shown as a toast.
 */
package com.selvifen.route.activity;

import android.content.Intent;

import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

import org.json.JSONException;

class InsuranceResultCallback implements ResultCallback {

    final InsuranceActivity activity;

    InsuranceResultCallback(InsuranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String resp) {
        // The loading indicator is hidden before parsing, so it disappears on acknowledged,
        // rejected and error replies alike.
        activity.hideLoading();
        try {
            boolean requestOk = ResponseParser.acknowledgeRequest(resp);
            // A false acknowledgement saves nothing and does not navigate.
            if (requestOk) {
                SharedPrefs prefs = SharedPrefs.getInstance(activity);
                prefs.putString("id_number_ins", activity.idNumberEdit.getText().toString().trim());
                prefs.putString("real_name_ins", activity.nameEdit.getText().toString().trim());
                prefs.putString("is_insurance", "1");
                Intent intent = new Intent();
                intent.putExtra("isInsurance", true);
                intent.putExtra("real_name_ins", activity.nameEdit.getText().toString().trim());
                intent.putExtra("id_number_ins", activity.idNumberEdit.getText().toString().trim());
                // Result code 0 is passed, and the outcome travels in the isInsurance extra.
                activity.setResult(0, intent);
                // Pre-increment stores the new count: with updateCount at 2, both the field and
                // the saved pref become 3.
                prefs.putString("u_ins_update_sum", String.valueOf(++activity.updateCount));
                activity.navigateNext();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable t, String errMsg) {
        // Network failures are only logged under the activity's tag.
        LogUtil2.log(InsuranceActivity.TAG, errMsg);
    }

}
