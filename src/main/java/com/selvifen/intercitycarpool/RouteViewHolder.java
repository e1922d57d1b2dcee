/*
 * Holds the title, time, seats, price and container views of one route row, along with the adapter
 * that owns the row.
 */
package com.selvifen.intercitycarpool;

import android.widget.LinearLayout;
import android.widget.TextView;

class RouteViewHolder {

	final ICSelectionsAdapter adapter;

	TextView titleView;
	TextView timeView;
	TextView seatsView;
	TextView priceView;
	LinearLayout container;

	RouteViewHolder(ICSelectionsAdapter adapter) {
		this.adapter = adapter;
	}
}
