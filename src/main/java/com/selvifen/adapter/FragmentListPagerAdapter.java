/*
 * Pages through a fixed list of fragments supplied by the caller, giving each page the fragment at
 * the same index. The list is kept by reference, so the page count follows its current size.
 */
package com.selvifen.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // fragment shown at the position
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // page count
    @Override
    public int getCount() {
        return fragments.size();
    }

    // page title taken from the fragment's arguments
    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment needs an arguments bundle; a fragment without one makes getArguments
        // return null and this line throw, and a bundle without "title" yields a null title.
        return fragments.get(position).getArguments().getString("title");
    }
}
