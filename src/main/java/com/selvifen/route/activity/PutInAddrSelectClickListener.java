/*
 * Opens AddrSelectActivity for a result with request code 100, passing currentCity and
 * selectedAddress as extras.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.view.View;

class PutInAddrSelectClickListener implements View.OnClickListener {

        final PutInAddrActivity activity;

        PutInAddrSelectClickListener(PutInAddrActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, AddrSelectActivity.class);
            intent.putExtra("start_or_end", "1");
            intent.putExtra("current_city", activity.currentCity);
            intent.putExtra("address", activity.selectedAddress);
            // This overwrites the "1" put above with the value from this activity's own intent, so
            // the caller's value wins; if that intent has none, null is stored.
            intent.putExtra("start_or_end", activity.getIntent().getStringExtra("start_or_end"));
            activity.startActivityForResult(intent, 100);

        }

    }
