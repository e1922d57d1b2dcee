/*
 * Loads the places a user can choose from and builds the choice grid in OftenComeGoActivity. The
 * progress bar shows on start and hides on success or failure. The parsed names become placeNames,
 * which the grid adapter and the add listener index into.
 */
package com.selvifen.user.activity;

import android.view.View;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class OftenComeGoLoadPlacesCallback implements ResultCallback {
    final OftenComeGoActivity activity;

    OftenComeGoLoadPlacesCallback(OftenComeGoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.api.ResultCallback
    public void onStart() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override // com.selvifen.api.ResultCallback
    public void onSuccess(String response) {
        this.activity.progressBar.setVisibility(View.GONE);
        try {
            String places = ResponseParser.parsePlaceToChoice(response);
            // The server string is comma separated, so "a,b,c" gives three names. A null string
            // throws here and is swallowed by the last catch, which leaves the grid unchanged.
            this.activity.placeNames = places.split(",");
            if (this.activity.placeNames != null && this.activity.placeNames.length > 0) {
                // The adapter reads placeNames each time it draws, so it is created only after the
                // array is replaced.
                this.activity.pendingListener = new OftenComeGoPlaceAdapter(this.activity);
                this.activity.recentGrid.setAdapter(this.activity.pendingListener);
            }
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.selvifen.api.ResultCallback
    public void onFailure(Throwable t, String strMsg) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
