/*
 * Orders brand names alphabetically regardless of case, so that CarBrandSortTask finds brands with
 * the same first letter next to each other under one header.
 */
package com.selvifen.car;

import java.util.Comparator;

public class CarBrandNameComparator implements Comparator<String> {

	final CarBrandSelectActivity activity;

	public CarBrandNameComparator(CarBrandSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int compare(String name1, String name2) {
		return compareNames(name1, name2);
	}

	public int compareNames(String name1, String name2) {
		return name1.compareToIgnoreCase(name2);
	}
}
