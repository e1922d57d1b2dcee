/*
 * Holds one current passenger carpool row's labels for time, route, status, seats and price, its
 * phone and chat icons, and the owning adapter.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CurrentPassengerPincheHolder {

    final CurrentPassengerPincheAdapter adapter;
    TextView time;
    TextView from;
    TextView to;
    TextView status;
    TextView seats;
    TextView price;
    ImageView phoneIcon;
    ImageView chatIcon;

    CurrentPassengerPincheHolder(CurrentPassengerPincheAdapter adapter) {
        this.adapter = adapter;
    }
}
