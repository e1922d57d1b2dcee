/*
 * Keeps a single letter selected in the attribution dialog's letter list. A click unflags the
 * previous item, flags the clicked one, stores its ATTRIBUTION_LETTERS entry and index, and
 * redraws the list.
 */
package com.selvifen.view;

import android.view.View;
import android.widget.AdapterView;

import com.selvifen.config.AppConstants;

class ZiMuItemClickListener implements AdapterView.OnItemClickListener {

	final AttributionFragmentDialog dialog;

	ZiMuItemClickListener(AttributionFragmentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// An index of -1 means no letter has been selected yet, so there is no flag to clear.
		if (dialog.selectedZimuIndex != -1) {
			dialog.zimuAdapter.getAttributionZiMus()
			.get(dialog.selectedZimuIndex).setIsSelected(false);
		}
		dialog.zimuAdapter.getAttributionZiMus().get(position)
		.setIsSelected(true);
		// Adapter rows must line up by position with ATTRIBUTION_LETTERS.
		dialog.selectedZimu = AppConstants.ATTRIBUTION_LETTERS[position];
		dialog.zimuAdapter.notifyDataSetChanged();
		// The index is stored last so the next click can unflag this item.
		dialog.selectedZimuIndex = position;
	}
}
