/*
 * Holds one passenger carpool row: its layout containers, status, route and departure time labels,
 * price, a TimeRing with its text and unit labels, icons for departure time and both places, and
 * the owning adapter.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.view.TimeRing;

class PassengerPincheHolder {

    final PassengerPincheListAdapter adapter;
    RelativeLayout timeRingWrap;
    LinearLayout itemLayout;

    TextView statusText;
    TextView fromText;
    TextView toText;
    TextView startOffTimeText;
    TextView timeRingText;
    TextView priceText;
    TextView timeRingUnit;

    TimeRing timeRing;

    ImageView startOffTimeImg;
    ImageView startPlaceImg;
    ImageView endPlaceImg;

    PassengerPincheHolder(PassengerPincheListAdapter adapter) {
        this.adapter = adapter;
    }
}
