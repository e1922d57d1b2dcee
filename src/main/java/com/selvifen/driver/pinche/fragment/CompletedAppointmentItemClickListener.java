/*
 * Forwards an item click on the completed-appointment list to CompletedAppointmentFragment's
 * static handleItemClick, passing the held fragment and the clicked row view; position and id are
 * not used.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;
import android.widget.AdapterView;

class CompletedAppointmentItemClickListener implements AdapterView.OnItemClickListener {

	final CompletedAppointmentFragment fragment;

	CompletedAppointmentItemClickListener(CompletedAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CompletedAppointmentFragment.handleItemClick(fragment, view);
	}

}
