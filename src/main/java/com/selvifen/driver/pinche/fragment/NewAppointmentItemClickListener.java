/*
 * Item-click listener for the new-appointment list. Only the tapped row view is passed on to open
 * that order's progress.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;
import android.widget.AdapterView;

class NewAppointmentItemClickListener implements AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.openOrderProgress(view);
	}
	NewAppointmentItemClickListener(NewAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final NewAppointmentFragment fragment;
}
