/*
 * Handles the save reply: the screen closes only when the response parses without throwing, and
 * the parsed list is not otherwise used. A ResponseException shows its message as a toast and
 * keeps the screen open; JSON and session errors are only printed, and network failures leave the
 * screen as it is.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class SaveResultCallback implements ResultCallback {
    final ICAddNewSettingActivity activity;
    SaveResultCallback(ICAddNewSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String content) {
        try {
            ResponseParser.parseDriverBetweenCityArrayList(content);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException responseException) {
            responseException.printStackTrace();
            activity.showToast(responseException.getErrorMessage());
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
