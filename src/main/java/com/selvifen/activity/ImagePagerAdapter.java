/*
 * State pager adapter that builds one ImageDetailFragment per image URL, creating each fragment on
 * demand from the URL at its position.
 */
package com.selvifen.activity;

import android.support.v4.app.Fragment;

import com.selvifen.fragment.ImageDetailFragment;

import java.util.ArrayList;

class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    public ArrayList<String> imageUrls;
    final ImagePagerActivity activity;

    /**
     * fileList is raw-typed and stored as is; its elements are read as Strings in getItem.
     */
    public ImagePagerAdapter(ImagePagerActivity activity, android.support.v4.app.FragmentManager fm, ArrayList fileList) {
        super(fm);
        this.activity = activity;
        this.imageUrls = fileList;
    }

    // number of pages
    @Override
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    // fragment shown on the given page
    @Override
    public Fragment getItem(int position) {
        String url = imageUrls.get(position);
        return ImageDetailFragment.newInstance(url);
    }
}
