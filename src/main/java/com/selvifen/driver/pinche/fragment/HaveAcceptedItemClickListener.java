/*
 * Item-click listener for the accepted-appointment list. It passes only the tapped row view to the
 * fragment to open that order's progress, ignoring position and id.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;
import android.widget.AdapterView;

class HaveAcceptedItemClickListener implements AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.openOrderProgress(view);
	}
	HaveAcceptedItemClickListener(HaveAcceptedAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final HaveAcceptedAppointmentFragment fragment;
}
