/*
 * Feeds the pager of PersonContainerFragment by reading that fragment's fragmentList on every
 * call. The page count and order therefore follow the list built in initFragments.
 */
package com.selvifen.user.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class CarPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
// ------------------------------ FIELDS ------------------------------

    final PersonContainerFragment fragment;

    public CarPagerAdapter(PersonContainerFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

// ------------------------ OVERRIDING METHODS ------------------------

    @Override
    public int getCount() {
        // fragmentList must already be built when the pager first asks. PersonContainerFragment
        // builds it in onCreate, before it creates this adapter.
        return fragment.fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragmentList.get(position);
    }
}
