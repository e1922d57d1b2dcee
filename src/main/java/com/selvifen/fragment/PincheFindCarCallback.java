/*
 * Handles the server reply for the find-car carpool order list of ManagePincheFindCarFragment. It
 * writes the parsed orders straight into the fragment's fields and switches between showing the
 * list and showing an empty-state text.
 */
package com.selvifen.fragment;

import android.view.View;
import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderP;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class PincheFindCarCallback implements ResultCallback {
    final ManagePincheFindCarFragment fragment;

    PincheFindCarCallback(ManagePincheFindCarFragment fragment2) {
        super();
        fragment = fragment2;
    }

    @Override
    public void onFailure(Throwable error, String message) {
        // Stops the pull-to-refresh spinner so a failed request does not leave it running; the
        // list already shown stays as it was.
        fragment.listView.onRefreshComplete();
        LogUtil2.log(ManagePincheFindCarFragment.logTag, message);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        // Called before parsing so the spinner ends even when parsing throws.
        fragment.listView.onRefreshComplete();
        try {
            // The field is replaced only when parsing succeeds; on any caught exception the
            // previous list stays in place.
            fragment.orders = ResponseParser.parseOrderPList(result);
            if (fragment.orders != null && fragment.orders.size() > 0) {
                fragment.emptyText.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
                // Sorted in place before it is handed to the adapter, so the adapter receives the
                // ordered list.
                OrderP.sortOrder(fragment.orders);
                fragment.adapter.setOrderPList(fragment.orders);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.emptyText.setVisibility(View.VISIBLE);
                fragment.emptyText.setText(R.string.no_pinche_find_car);
                fragment.listView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
        } catch (SessionInvalidException e) {
            // An invalid session is the only failure here that the user sees, as a toast.
            fragment.showToast(e.getErrorMessage());
        }
    }
}
