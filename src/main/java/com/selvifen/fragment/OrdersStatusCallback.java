package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderP;

import java.util.List;

import org.json.JSONException;

class OrdersStatusCallback implements ResultCallback {

    final DriverJourneyFragment fragment;

    OrdersStatusCallback(DriverJourneyFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        fragment.listView.onRefreshComplete();
        try {
            List<OrderP> orderPs = ResponseParser.parseOrderPList(content);
            if (fragment.journeyAdapter.getOrderList() != null) {
                fragment.journeyAdapter.getOrderList().addAll(orderPs);
                fragment.journeyAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        fragment.listView.onRefreshComplete();
    }
}
