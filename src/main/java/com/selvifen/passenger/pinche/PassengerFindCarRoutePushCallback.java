/*
 * Reports the result of pushing the passenger's route. Progress is hidden on every reply. An
 * acknowledged push shows a success toast and writes a log line at error level, and an invalid
 * session shows the server message. JSON and response errors are dropped with no output, and a
 * network failure logs the content and hides progress.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class PassengerFindCarRoutePushCallback implements ResultCallback {

    final PassengerFindCarActivity activity;
    
    PassengerFindCarRoutePushCallback(PassengerFindCarActivity _activity) {
        activity = _activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void onSuccess(String result) {
        
        activity.hideProgress();
        
        try {
            // The reply is checked with acknowledgeRate; a false result does nothing beyond hiding
            // progress.
            Boolean accepted = ResponseParser.acknowledgeRate(result);
    		if(accepted) {
    		    activity.showToast("路线推送成功");
    		    LogUtil2.logError("PassengerFindCarActivity", "passenger  --------路线推送成功---------");
    		}
        } catch (JSONException e) {
            
        } catch (ResponseException e) {
            
        } catch (SessionInvalidException e) {
            activity.showToast(e.getErrorMessage());
        }
    }
    
    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil2.logError("PassengerFindCarActivity", content);
        activity.hideProgress();
    }

}
