package com.selvifen.car;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

public class CarSelectFilter extends Filter {

	final CarSelectActivity activity;

	public CarSelectFilter(CarSelectActivity carselectactivity) {
		super();
		activity = carselectactivity;
	}

	@Override
	protected FilterResults performFiltering(CharSequence charsequence) {
		String s = charsequence == null ? "" : charsequence.toString().toLowerCase(Locale.getDefault());
		android.widget.Filter.FilterResults filterresults = new android.widget.Filter.FilterResults();
		if (charsequence != null && charsequence.toString().length() > 0) {
			ArrayList<String> arraylist = new ArrayList<String>();
			synchronized (this) {
				for (String s1 : activity.allBrands) {
					if (s1.toLowerCase(Locale.getDefault()).startsWith(s)) {
						arraylist.add(s1);
					}
				}

				filterresults.count = arraylist.size();
				filterresults.values = arraylist;
			}
		} else {
			synchronized (this) {
				filterresults.count = activity.allBrands.size();
				filterresults.values = activity.allBrands;
			}
		}
		return filterresults;
	}

	@Override
	protected void publishResults(CharSequence charsequence,
			FilterResults filterresults) {
	}
}
