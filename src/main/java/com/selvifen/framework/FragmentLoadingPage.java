/*
 * Connects a LoadingPage to the LoadBaseFragment that owns it: the success view comes from the
 * fragment's createContentView, and retries call its loadData.
 */
package com.selvifen.framework;

import android.content.Context;
import android.view.View;

class FragmentLoadingPage extends LoadingPage {
    final LoadBaseFragment fragment;

    FragmentLoadingPage(LoadBaseFragment baseFragment, Context context) {
        super(context);
        fragment = baseFragment;
    }

    @Override
    public View createSucceedView() {
        return fragment.createContentView();
    }

    @Override
    public void reloadData() {
        fragment.loadData();
    }
}
