/*
 * Holds one route list row: title, status and date labels, three icons and the owning
 * MyRouteListAdapter.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyRouteHolder {

    final MyRouteListAdapter adapter;
    TextView title;
    TextView status;
    TextView date;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;

    MyRouteHolder(MyRouteListAdapter adapter) {
        this.adapter = adapter;
    }
}
