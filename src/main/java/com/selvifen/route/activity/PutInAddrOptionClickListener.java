/*
 * Click handler that sends a clear-address-history request for the text given at construction; the
 * activity's clearHistoryCallback handles the reply.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.api.ApiClient;

class PutInAddrOptionClickListener implements View.OnClickListener {

        final PutInAddrActivity activity;
        final String text;

        PutInAddrOptionClickListener(PutInAddrActivity activity, String text) {
            this.activity = activity;
            this.text = text;
        }

        @Override
        public void onClick(View v) {
            ApiClient.clearAddressHistory(text, activity.clearHistoryCallback);
        }

    }
