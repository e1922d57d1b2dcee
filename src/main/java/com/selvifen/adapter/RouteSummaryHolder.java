/*
 * Holds a route summary row: container, start and end places, time and seats.
 */
package com.selvifen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class RouteSummaryHolder {

    LinearLayout container;
    TextView startPlace;
    TextView endPlace;
    TextView time;
    TextView seats;
}
