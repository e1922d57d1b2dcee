package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.view.TimeRing;

class PassengerPincheHolder {

    final PassengerPincheListAdapter adapter;
    RelativeLayout container;
    LinearLayout linearContainer;

    TextView status;
    TextView startPlace;
    TextView endPlace;
    TextView startTime;
    TextView endTime;
    TextView price;
    TextView seats;

    TimeRing countdown;

    ImageView icon1;
    ImageView icon2;
    ImageView icon3;

    PassengerPincheHolder(PassengerPincheListAdapter adapter) {
        this.adapter = adapter;
    }
}
