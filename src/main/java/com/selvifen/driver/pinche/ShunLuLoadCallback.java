/*
 * Loads the shunlu order list into the host's pull-to-refresh list. The refresh indicator is
 * stopped on every reply and failure. A non-empty result is shown in the list, creating the
 * adapter on first use and refilling it later. An empty or null result hides the list and shows a
 * prompt label instead.
 */
package com.selvifen.driver.pinche;

import android.view.View;

import com.selvifen.R;
import com.selvifen.adapter.ShunLuAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderP;

import java.util.List;

import org.json.JSONException;

/**
 * Shunlu order list response: parse the order list and bind it to
 * the list view (or show the empty-state label when the list is empty).
 */
class ShunLuLoadCallback implements ResultCallback {

    final ShunLuPincheActivity activity;

    ShunLuLoadCallback(ShunLuPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        // Called before parsing so the pull-to-refresh header always stops, even when parsing
        // throws.
        activity.listView.onRefreshComplete();
        try {
            List<OrderP> results = ResponseParser.parseOrderPList(content);
            // Both null and an empty list take the empty-state branch.
            if (results != null && results.size() > 0) {
                activity.titleView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                // The adapter is built once and stored on the host, and later loads replace its
                // data and notify it, which keeps the list attached to the same adapter.
                if (activity.adapter == null) {
                    activity.adapter = new ShunLuAdapter(activity, results);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setListData(results);
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                // The adapter keeps its old rows while the list is hidden, and they reappear if a
                // later load is non-empty.
                activity.titleView.setVisibility(View.VISIBLE);
                activity.titleView.setText(R.string.driver_more_promate);

                activity.listView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Bad JSON leaves whatever the list and label showed before.
            e.printStackTrace();
        } catch (ResponseException e) {
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        // No message is shown on network failure, only the refresh indicator is stopped.
        activity.listView.onRefreshComplete();
    }

}
