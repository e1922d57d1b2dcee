package com.selvifen.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentListPagerAdapter extends android.support.v4.app.s {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(android.support.v4.app.l fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // fragment shown at the position
    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    // page count
    @Override
    public int b() {
        return fragments.size();
    }

    // page title taken from the fragment's arguments
    @Override
    public CharSequence c(int position) {
        return fragments.get(position).getArguments().getString("title");
    }
}
