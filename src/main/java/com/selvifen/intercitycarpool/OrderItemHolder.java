/*
 * Holds the title and icon views of one item on the accept-order screen, together with the
 * activity that owns it.
 */
package com.selvifen.intercitycarpool;

import android.widget.ImageView;
import android.widget.TextView;

public class OrderItemHolder {
	TextView titleView;

	ImageView iconView;

	final ICDriverAcceptOrderActivity activity;

	public OrderItemHolder(ICDriverAcceptOrderActivity activity) {
		this.activity = activity;
	}
}
