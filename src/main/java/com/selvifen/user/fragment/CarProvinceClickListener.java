/*
 * Handles taps on the province grid of MineCarInfoFragment. It moves the single selection flag
 * from the previously selected city item to the tapped one, and stores the matching entry of
 * AppConstants.ATTRIBUTION_CITIES in the fragment's firstLetter.
 */
package com.selvifen.user.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selvifen.config.AppConstants;

class CarProvinceClickListener implements AdapterView.OnItemClickListener {
// ------------------------------ FIELDS ------------------------------

    final MineCarInfoFragment fragment;

    CarProvinceClickListener(MineCarInfoFragment fragment) {
        this.fragment = fragment;
    }

// ------------------------ INTERFACE METHODS ------------------------


// --------------------- Interface AdapterView.OnItemClickListener ---------------------

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An index of -1 means no province has been picked yet. The tapped position must be valid
        // both in the adapter's list and in ATTRIBUTION_CITIES.
        if (fragment.selectedCityIndex != -1)
            fragment.cityAdapter.getAttributionCities().get(fragment.selectedCityIndex).setIsSelected(false);
        fragment.cityAdapter.getAttributionCities().get(position).setIsSelected(true);
        fragment.firstLetter = AppConstants.ATTRIBUTION_CITIES[position];
        fragment.cityAdapter.notifyDataSetChanged();
        fragment.selectedCityIndex = position;
    }
}
