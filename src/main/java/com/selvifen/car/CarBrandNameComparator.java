package com.selvifen.car;

import java.util.Comparator;

public class CarBrandNameComparator implements Comparator<String> {

	final CarBrandSelectActivity activity;

	public CarBrandNameComparator(CarBrandSelectActivity carbrandselectactivity) {
		super();
		activity = carbrandselectactivity;
	}

	@Override
	public int compare(String s, String s1) {
		return compareNames(s, s1);
	}

	public int compareNames(String s, String s1) {
		return s.compareToIgnoreCase(s1);
	}
}
