/*
 * Fills the order list of an OwnerHomeFragment from an order-list response. Success and failure
 * both end the pull-to-refresh animation first. A non-empty parsed list is stored in the
 * fragment's orders field and shown, creating the adapter on first use and swapping its data
 * afterwards. An empty or null result clears an existing adapter. Response and session errors are
 * shown as toasts.
 */
package com.selvifen.fragment;

import com.selvifen.adapter.CurrentDriverPincheAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderP;

import java.util.ArrayList;

import org.json.JSONException;

class OwnerOrderCallback implements ResultCallback {

    final OwnerHomeFragment fragment;

    OwnerOrderCallback(OwnerHomeFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        // Runs before parsing, so the refresh indicator stops even when parsing throws.
        fragment.refreshScroll.onRefreshComplete();
        try {
            fragment.orders = ResponseParser.parseOrderPList(content);
            if (fragment.orders != null && fragment.orders.size() > 0) {
                // The adapter is created once and attached to the list, and later responses reuse
                // it.
                if (fragment.pincheAdapter == null) {
                    fragment.pincheAdapter = new CurrentDriverPincheAdapter(fragment.getActivity(),
                            fragment.orders);
                    fragment.orderList.setAdapter(fragment.pincheAdapter);
                } else {
                    fragment.pincheAdapter.setOrderPList(fragment.orders);
                    fragment.pincheAdapter.notifyDataSetChanged();
                }
            } else {
                // With no adapter yet, an empty result leaves the list untouched.
                if (fragment.pincheAdapter != null) {
                    fragment.pincheAdapter.setOrderPList(new ArrayList<OrderP>());
                    fragment.pincheAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            fragment.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            fragment.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        fragment.refreshScroll.onRefreshComplete();

    }
}
