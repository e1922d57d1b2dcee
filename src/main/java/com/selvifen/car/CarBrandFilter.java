/*
 * Narrows the brand list to entries whose names start with the typed text, ignoring case, then
 * hands the result to CarBrandSortTask, which rebuilds the letter-grouped list. The index bar is
 * hidden while any filter text is present.
 */
package com.selvifen.car;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

public class CarBrandFilter extends Filter {
	final CarBrandSelectActivity activity;

	public CarBrandFilter(CarBrandSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		String prefix = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
		android.widget.Filter.FilterResults results = new android.widget.Filter.FilterResults();
		// Both sides are compared in lowercase, so the text "BA" keeps baojun, baoma, baoshijie
		// and basibo.
		if (constraint != null && constraint.toString().length() > 0) {
			ArrayList<String> matches = new ArrayList<String>();
			synchronized (this) {
				for (String brand : activity.allBrands) {
					if (brand.toLowerCase(Locale.getDefault()).startsWith(prefix)) {
						matches.add(brand);
					}
				}

				results.count = matches.size();
				results.values = matches;
			}
		} else {
			synchronized (this) {
				results.count = activity.allBrands.size();
				// With no text, the activity's own allBrands list is the result, so the sort task
				// that follows reorders that list in place.
				results.values = activity.allBrands;
			}
		}
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint,
			FilterResults results) {
		ArrayList matches = (ArrayList) results.values;
		activity.updateIndexBar(constraint.toString());

		new CarBrandSortTask(activity).execute(new ArrayList[] { matches });
	}
}
