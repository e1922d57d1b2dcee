/*
 * Serves a fixed list of fragments as pager pages in list order. Each page title comes from the
 * fragment's arguments Bundle under the key "title".
 */
package com.selvifen.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentTabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List<Fragment> fragments;

	public FragmentTabPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Every fragment needs an arguments Bundle, since getArguments() returns null without one.
		// A Bundle lacking "title" gives a null title.
		return fragments.get(position).getArguments().getString("title");
	}
}
