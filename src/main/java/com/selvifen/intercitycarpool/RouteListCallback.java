/*
 * Handles the nearby-routes reply for the add-setting screen. A non-empty parsed list replaces
 * activity.routes, is grouped into start city to end cities, and becomes a new CityPickerDialog
 * whose picks go to a RouteChoiceHandler that reaches the activity through this callback.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.intercity.BetweenCityModel;
import com.selvifen.view.CityPickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

class RouteListCallback implements ResultCallback {
    final ICAddNewSettingActivity activity;
    RouteListCallback(ICAddNewSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String content) {
        try {
            List<BetweenCityModel> payload = ResponseParser.parseBetweenCities(content);
            // A null or empty list, or an empty grouping, leaves the earlier routes and picker in
            // place.
            if (payload != null && payload.size() > 0) {
                activity.routes = payload;
                Map<String, ArrayList<String>> cityData = ResponseParser.groupEndCitiesByStart(payload);
                if (cityData != null && cityData.keySet().size() > 0) {
                    activity.routePicker = new CityPickerDialog(activity, cityData);
                    activity.routePicker.setOnPickListener(new RouteChoiceHandler(this));
                }
            }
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
