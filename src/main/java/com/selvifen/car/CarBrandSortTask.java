package com.selvifen.car;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

class CarBrandSortTask extends AsyncTask {

	final CarBrandSelectActivity activity;

	CarBrandSortTask(CarBrandSelectActivity carbrandselectactivity) {
		super();
		activity = carbrandselectactivity;
	}

	private void showEmpty(View view, View view1, View view2) {
		view.setVisibility(View.GONE);
		view1.setVisibility(View.GONE);
		view2.setVisibility(View.VISIBLE);
	}

	private void showList(View view, View view1, View view2) {
		view.setVisibility(View.VISIBLE);
		view1.setVisibility(View.GONE);
		view2.setVisibility(View.GONE);
	}

	private void showProgress(View view, View view1, View view2) {
		view.setVisibility(View.GONE);
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.GONE);
	}

	// Sorts the brands and adds a letter header before the first brand of each letter
	protected Void sortAndIndex(ArrayList<String>[] arraylist) {
		activity.displayList.clear();
		activity.sectionPositions.clear();
		ArrayList<String> arraylist1 = arraylist[0];
		if (activity.allBrands.size() > 0) {
			String s = "";
			Collections.sort(arraylist1, new CarBrandNameComparator(activity));
			for (String s1 : arraylist1) {
				String s2 = (s1.substring(0, 1)).toUpperCase(Locale
						.getDefault());
				if (!s.equals(s2)) {
					s = s2;
					activity.displayList.add(s2);
					activity.displayList.add(s1);
					activity.sectionPositions.add(Integer
							.valueOf(activity.displayList.indexOf(s2)));
				} else {
					activity.displayList.add(s1);
				}
			}

		}
		return null;
	}

	protected void applyResult(Void void1) {
		if (!isCancelled())
			if (activity.displayList.size() <= 0) {
				showEmpty(activity.listView, activity.progressBar,
						activity.emptyView);
			} else {
				activity.setupAdapter();
				showList(activity.listView, activity.progressBar,
						activity.emptyView);
			}
		super.onPostExecute(void1);
	}

	@Override
	protected Object doInBackground(Object[] aobj) {
		return sortAndIndex((ArrayList[]) aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		applyResult((Void) obj);
	}

	@Override
	protected void onPreExecute() {
		showProgress(activity.listView, activity.progressBar,
				activity.emptyView);
		super.onPreExecute();
	}
}
