/*
 * Handles the driver-order reply for FreeRideShunLuFragment, stopping the refresh indicator on
 * success and failure alike.
 */
package com.selvifen.freeride.fragment;

import android.view.View;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderP;

import java.util.List;

import org.json.JSONException;

class ShunLuOrdersCallback implements ResultCallback {
    final FreeRideShunLuFragment fragment;

    ShunLuOrdersCallback(FreeRideShunLuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String data) {
        fragment.refreshList.onRefreshComplete();
        try {
            List<OrderP> orders = ResponseParser.parseOrderPList(data);
            // A non-empty result goes to the adapter through setListData and the list is shown. A
            // null or empty result hides the list behind the empty-order message.
            if (orders != null && orders.size() > 0) {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.refreshList.setVisibility(View.VISIBLE);
                fragment.adapter.setListData(orders);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyView.setText(R.string.empty_frpassenger_order_msg);
                fragment.refreshList.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            fragment.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            fragment.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        fragment.refreshList.onRefreshComplete();
    }
}
