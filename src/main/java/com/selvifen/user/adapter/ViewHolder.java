/*
 * Caches a row's title and check views for SelectMarkAdapter.
 */
package com.selvifen.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView titleView;
	ImageView checkView;
	final SelectMarkAdapter adapter;

	ViewHolder(SelectMarkAdapter adapter) {
		this.adapter = adapter;
	}
}
