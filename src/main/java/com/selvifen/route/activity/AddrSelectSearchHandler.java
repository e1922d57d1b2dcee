/*
 * Handles address search results sent as message 20, with an Address array under "addrs" in the
 * data bundle. A non-empty array hides containerLayout, shows searchResultList and binds a new
 * InputAddressAdapter to it. It also keeps the array in addressArray, which the map item click
 * listener indexes by row. An empty or missing array keeps containerLayout visible and shows a
 * toast.
 */
package com.selvifen.route.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvifen.adapter.InputAddressAdapter;
import com.selvifen.model.Address;
import com.selvifen.util.AppUtils2;

class AddrSelectSearchHandler extends Handler {

        final AddrSelectActivity activity;

        AddrSelectSearchHandler(AddrSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 20) {
                Bundle data = msg.getData();
                Address[] addrs = (Address[]) (data.getSerializable("addrs"));
                if (addrs != null && addrs.length > 0) {
                    activity.containerLayout.setVisibility(View.GONE);
                    activity.searchResultList.setVisibility(View.VISIBLE);
                    activity.addressArray = addrs;
                    // A new adapter is built for each result set, so rows from earlier results are
                    // not kept.
                    activity.inputAdapter = new InputAddressAdapter(activity);
                    activity.inputAdapter.addAddrs(addrs);
                    activity.searchResultList.setAdapter(activity.inputAdapter);
                    activity.inputAdapter.notifyDataSetChanged();
                } else {
                    activity.containerLayout.setVisibility(View.VISIBLE);
                    AppUtils2.showShortToast("抱歉，未找到匹配信息");
                }
            }
        }
    }
