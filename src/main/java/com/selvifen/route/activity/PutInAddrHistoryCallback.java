/*
 * Fills the address history list from the server reply. A non-empty list is stored in addressList,
 * a clear-history footer is added for the current user and a new HistoryAddressAdapter is bound.
 * An empty or null list hides historyList instead. Server errors show a toast; other errors and
 * network failures are ignored.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.adapter.HistoryAddressAdapter;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Address;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;

import java.util.List;

import org.json.JSONException;

class PutInAddrHistoryCallback implements ResultCallback {

        final PutInAddrActivity activity;

        PutInAddrHistoryCallback(PutInAddrActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String s) {
            try {
                List<Address> addressList = ResponseParser.parseAddresses(s);
                if (addressList != null && addressList.size() > 0) {
                    // The item click listener indexes addressList by row position, so this list
                    // must stay in step with the adapter rows.
                    activity.addressList = addressList;
                    activity.addClearHistoryFooter(activity.historyList, activity.currentUser.getU_id());
                    activity.historyAdapter = new HistoryAddressAdapter(activity);
                    activity.historyAdapter.addAddrs(addressList);
                    activity.historyList.setAdapter(activity.historyAdapter);
                } else {
                    activity.historyList.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
            } catch (ResponseException e) {
                activity.showToast(e.getErrorMessage());
            } catch (SessionInvalidException e) {
            }
        }

        @Override
        public void onFailure(Throwable t, String errMsg) {
        }

        @Override
        public void onStart() {
        }

    }
