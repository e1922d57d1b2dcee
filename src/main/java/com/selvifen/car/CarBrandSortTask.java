/*
 * Rebuilds the brand picker's grouped list: onPreExecute shows the progress bar, doInBackground
 * sorts the brands and fills the activity's displayList and sectionPositions, and onPostExecute
 * shows either the empty view or a new adapter. loadBrands and CarBrandFilter each start a new
 * instance.
 */
package com.selvifen.car;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

class CarBrandSortTask extends AsyncTask {

	final CarBrandSelectActivity activity;

	CarBrandSortTask(CarBrandSelectActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Each of the three helpers leaves exactly one of the list, the progress bar and the empty
	 * view visible.
	 */
	private void showEmpty(View list, View progress, View empty) {
		list.setVisibility(View.GONE);
		progress.setVisibility(View.GONE);
		empty.setVisibility(View.VISIBLE);
	}

	private void showList(View list, View progress, View empty) {
		list.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
	}

	private void showProgress(View list, View progress, View empty) {
		list.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		empty.setVisibility(View.GONE);
	}

	// Sorts the brands and adds a letter header before the first brand of each letter
	protected Void sortAndIndex(ArrayList<String>[] params) {
		// Both lists are cleared first, so repeated runs do not pile up rows.
		activity.displayList.clear();
		activity.sectionPositions.clear();
		ArrayList<String> brands = params[0];
		if (activity.allBrands.size() > 0) {
			String lastLetter = "";
			Collections.sort(brands, new CarBrandNameComparator(activity));
			for (String brand : brands) {
				// Only the first character picks the group, uppercased. '#' sorts before the
				// letters, so the keys "#", "aodi", "baojun" give the rows #, #, A, aodi, B,
				// baojun with sectionPositions 0, 2, 4.
				String letter = (brand.substring(0, 1)).toUpperCase(Locale
						.getDefault());
				if (!lastLetter.equals(letter)) {
					lastLetter = letter;
					activity.displayList.add(letter);
					activity.displayList.add(brand);
					// indexOf finds the header just added, because the header goes in before any
					// brand with the same text.
					activity.sectionPositions.add(Integer
							.valueOf(activity.displayList.indexOf(letter)));
				} else {
					activity.displayList.add(brand);
				}
			}

		}
		return null;
	}

	protected void applyResult(Void result) {
		if (!isCancelled())
			if (activity.displayList.size() <= 0) {
				showEmpty(activity.listView, activity.progressBar,
						activity.emptyView);
			} else {
				activity.setupAdapter();
				showList(activity.listView, activity.progressBar,
						activity.emptyView);
			}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return sortAndIndex((ArrayList[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyResult((Void) result);
	}

	@Override
	protected void onPreExecute() {
		showProgress(activity.listView, activity.progressBar,
				activity.emptyView);
		super.onPreExecute();
	}
}
