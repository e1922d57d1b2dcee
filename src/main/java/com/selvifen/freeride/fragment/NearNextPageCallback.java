/*
 * Handles responses for later pages of the nearby-route list by appending the parsed routes to the
 * fragment's adapter and ending the pull-to-refresh indicator. It shares the fragment's page
 * counter and lowers it when a page cannot be used, so the next loadNextPage asks for that page
 * again.
 */
package com.selvifen.freeride.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.NearbyRoute;
import com.selvifen.util.LogUtil2;

import java.util.List;

import org.json.JSONException;

class NearNextPageCallback implements ResultCallback {
    final FreeRideNearFragment fragment;

    NearNextPageCallback(FreeRideNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String data) {
        // The indicator is stopped before parsing, so it ends even when parsing throws.
        fragment.refreshList.onRefreshComplete();
        try {
            List<NearbyRoute> routes = ResponseParser.parseNearbyRoutes(data);
            // Routes are appended, not replaced. A null or empty result leaves the list unchanged
            // while currentPage keeps its advanced value.
            if (routes != null && routes.size() > 0) {
                fragment.adapter.getList().addAll(routes);
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            fragment.currentPage--;
            e.printStackTrace();
        } catch (ResponseException e) {
            fragment.currentPage--;
            LogUtil2.log(fragment.logTag, e.getErrorMessage());
            e.printStackTrace();
        } catch (SessionInvalidException e) {
            e.printStackTrace();
            LogUtil2.log(fragment.logTag, e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // For example, with currentPage at 3, loadNextPage requests page 4. A failure here brings
        // the counter back to 3, so the next call requests page 4 again.
        fragment.currentPage--;
        fragment.refreshList.onRefreshComplete();
    }
}
