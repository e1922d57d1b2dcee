/*
 * Keeps a single city selected in the attribution dialog's list. A click unflags the previous
 * item, flags the clicked one, stores its ATTRIBUTION_CITIES entry and index, and redraws the
 * list.
 */
package com.selvifen.view;

import android.view.View;
import android.widget.AdapterView;

import com.selvifen.config.AppConstants;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final AttributionFragmentDialog dialog;

	CityItemClickListener(AttributionFragmentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// An index of -1 means nothing has been selected yet, so there is no flag to clear.
		if (dialog.selectedCityIndex != -1) {
			dialog.cityAdapter.getAttributionCities()
			.get(dialog.selectedCityIndex).setIsSelected(false);
		}
		dialog.cityAdapter.getAttributionCities().get(position)
		.setIsSelected(true);
		// Adapter rows must line up by position with ATTRIBUTION_CITIES.
		dialog.selectedCity = AppConstants.ATTRIBUTION_CITIES[position];
		dialog.cityAdapter.notifyDataSetChanged();
		// The index is stored last so the next click can unflag this item.
		dialog.selectedCityIndex = position;
	}
}
