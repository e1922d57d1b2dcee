/*
 * Callback for loading the driver's routes. The response is parsed into a route list. When the
 * list is null or empty, the list view is hidden and the title view shows the route_list_title
 * text. Otherwise the title is hidden, the list becomes the activity's routes, and a new
 * MyRouteListAdapter is built over it and attached. Only an invalid session shows a toast; JSON
 * and response errors leave the views unchanged, and a failure logs the raw response.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.R;
import com.selvifen.adapter.MyRouteListAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Route;
import com.selvifen.util.LogUtil2;

import java.util.List;

import org.json.JSONException;

/**
 * 我的路线任务回调
 */
class RouteListLoadCallback implements ResultCallback {

    final DriverRouteListActivity activity;

    RouteListLoadCallback(DriverRouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String response) {
        try {
            List<Route> routeList = ResponseParser.parseRouteList(response);
            if (routeList == null || routeList.isEmpty()) {
                activity.routeListView.setVisibility(View.GONE);
                activity.titleView.setVisibility(View.VISIBLE);
                activity.titleView.setText(R.string.route_list_title);
            } else {
                activity.titleView.setVisibility(View.GONE);
                activity.routeListView.setVisibility(View.VISIBLE);

                // Other listeners read and change routes by row index, so these are the positions
                // they refer to.
                activity.routes = routeList;
                LogUtil2.log(DriverRouteListActivity.TAG, "routeList.size()=" + routeList.size());
                // A fresh adapter is created on every successful load rather than reusing the
                // previous one.
                activity.adapter = new MyRouteListAdapter(activity, routeList);
                activity.routeListView.setAdapter(activity.adapter);
            }
        } catch (JSONException e) {

        } catch (ResponseException e) {

        } catch (SessionInvalidException e) {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        LogUtil2.log(DriverRouteListActivity.TAG, response);
    }
}
