package com.selvifen.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * fragment管理适配器，用于带title的页签显示
 * 
 * 
 */
public class TitledFragmentPagerAdapter extends android.support.v4.app.s {
	private List<Fragment> fragments;

	public TitledFragmentPagerAdapter(android.support.v4.app.l fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}
	
	@Override
	public CharSequence c(int position) {
		return fragments.get(position).getArguments().getString("title");
	}
}
