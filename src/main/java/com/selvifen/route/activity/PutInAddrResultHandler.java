/*
 * Shows address search results sent as message 20, with an Address array under "addrs". A
 * non-empty array is stored in addresses, added to inputAdapter and shown in resultList while
 * historyList is hidden. An empty or missing array hides resultList and shows historyList again.
 */
package com.selvifen.route.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvifen.model.Address;

class PutInAddrResultHandler extends Handler {

        final PutInAddrActivity activity;

        PutInAddrResultHandler(PutInAddrActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 20) {
                Bundle data = msg.getData();
                Address[] addrs = (Address[]) (data.getSerializable("addrs"));
                if (addrs != null && addrs.length != 0) {
                    // The item click listener indexes addresses by row position, so this array and
                    // the adapter rows must line up.
                    activity.addresses = addrs;
                    activity.historyList.setVisibility(View.GONE);
                    activity.inputAdapter.addAddrs(activity.addresses);
                    activity.resultList.setAdapter(activity.inputAdapter);
                    activity.inputAdapter.notifyDataSetChanged();
                    activity.resultList.setVisibility(View.VISIBLE);
                } else {
                    Address[] fallback = new Address[]{activity.notFoundAddress};
                    activity.resultList.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.VISIBLE);
                }
            }
        }

    }
