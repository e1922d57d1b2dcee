/*
 * Handles taps on the letter grid of MineCarInfoFragment. It moves the single selection flag from
 * the previously selected item to the tapped one, and stores the matching entry of
 * AppConstants.ATTRIBUTION_LETTERS in the fragment's secondLetter.
 */
package com.selvifen.user.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selvifen.config.AppConstants;

class CarLetterClickListener implements AdapterView.OnItemClickListener {
// ------------------------------ FIELDS ------------------------------

    final MineCarInfoFragment fragment;

    CarLetterClickListener(MineCarInfoFragment fragment) {
        this.fragment = fragment;
    }

// ------------------------ INTERFACE METHODS ------------------------


// --------------------- Interface AdapterView.OnItemClickListener ---------------------

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An index of -1 means nothing is selected yet. For example, with 3 selected and 5 tapped,
        // item 3 is cleared, item 5 is set, secondLetter becomes ATTRIBUTION_LETTERS[5] and the
        // index becomes 5.
        if (fragment.selectedZiMuIndex != -1)
            fragment.ziMuAdapter.getAttributionZiMus().get(fragment.selectedZiMuIndex).setIsSelected(false);
        fragment.ziMuAdapter.getAttributionZiMus().get(position).setIsSelected(true);
        fragment.secondLetter = AppConstants.ATTRIBUTION_LETTERS[position];
        fragment.ziMuAdapter.notifyDataSetChanged();
        fragment.selectedZiMuIndex = position;
    }
}
