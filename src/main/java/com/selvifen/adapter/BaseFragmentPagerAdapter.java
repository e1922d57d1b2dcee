package com.selvifen.adapter;

import android.support.v4.app.Fragment;

import com.selvifen.fragment.BaseFragment;

import java.util.List;

/**
 * Pager over a fixed list of fragments. The caller's list is kept as given, not copied.
 */
public class BaseFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<Fragment> fragments;
    private BaseFragment fragment;

    public BaseFragmentPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // fragment shown at the position, remembered as the current one
    @Override
    public Fragment getItem(int position) {
        // Every fragment in the list must be a BaseFragment, or this cast throws
        // ClassCastException.
        fragment = (BaseFragment) fragments.get(position);
        return fragment;
    }

    // page count
    @Override
    public int getCount() {
        return fragments.size();
    }

    // page title taken from the fragment's arguments
    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment needs arguments holding a "title" string. With no arguments set, this
        // throws.
        return fragments.get(position).getArguments().getString("title");
    }
}
