/*
 * Handles the reply to the first page of nearby routes for FreeRideNearFragment and replaces what
 * the list shows. The refresh indicator is stopped first, on both success and failure, so it stops
 * spinning whatever the reply holds.
 */
package com.selvifen.freeride.fragment;

import android.view.View;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.NearbyRoute;
import com.selvifen.util.LogUtil2;

import java.util.List;

import org.json.JSONException;

class NearFirstPageCallback implements ResultCallback {
    final FreeRideNearFragment fragment;

    NearFirstPageCallback(FreeRideNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String data) {
        fragment.refreshList.onRefreshComplete();
        try {
            List<NearbyRoute> routes = ResponseParser.parseNearbyRoutes(data);
            // A non-empty page replaces the adapter's list and shows the list. A null or empty
            // result hides the list and shows the empty-route message instead.
            if (routes != null && routes.size() > 0) {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.refreshList.setVisibility(View.VISIBLE);
                fragment.adapter.setList(routes);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyView.setText(R.string.empty_near_route_msg);
                fragment.refreshList.setVisibility(View.GONE);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            LogUtil2.log(fragment.logTag, e.getErrorMessage());
            e.printStackTrace();
        } catch (SessionInvalidException e) {
            e.printStackTrace();
            LogUtil2.log(fragment.logTag, e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        fragment.refreshList.onRefreshComplete();
    }
}
