/*
 * Serves ViewPager pages from the activity's fragments list. The first time the page matching the
 * pager's current item is created, that page becomes selectedFragment and an empty message 0 is
 * posted so the handler loads its data. getItem and getPageTitle also record the fragment they
 * last touched in baseFragmentX and activeFragment.
 */
package com.selvifen.route.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvifen.fragment.BaseFragment;

class ManagePassengerPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        final ManagePassengerPincheActivity activity;
        /**
         * This flag is cleared after the first load request, so any page created later sends no
         * further message.
         */
        private boolean initialSelectPending = true;

        public ManagePassengerPagerAdapter(ManagePassengerPincheActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            activity.baseFragmentX = (BaseFragment) activity.fragments.get(position);
            // the first time the current page is created, ask the handler to load it
            if (initialSelectPending && activity.viewPager.getCurrentItem() == position) {
                activity.selectedFragment = activity.baseFragmentX;
                activity.handler.sendEmptyMessage(0);
                initialSelectPending = false;
            }
            return activity.baseFragmentX;
        }

        @Override
        public int getCount() {
            return activity.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            activity.activeFragment = activity.fragments.get(position);
            // Each fragment must have arguments with a "title" string; a fragment without
            // arguments makes getArguments return null, and this line throws.
            return activity.activeFragment.getArguments().getString("title");
        }

    }
