/*
 * Reloads MineCarInfoOtherFragment when a SimpleCallback completes. It logs the refresh and then
 * calls the fragment's loadData.
 */
package com.selvifen.user.fragment;

import com.selvifen.callback.SimpleCallback;
import com.selvifen.util.LogUtil2;

class OtherCarRefreshListener implements SimpleCallback {
// ------------------------------ FIELDS ------------------------------

    final MineCarInfoOtherFragment fragment;

    OtherCarRefreshListener(MineCarInfoOtherFragment fragment) {
        this.fragment = fragment;
    }

// ------------------------ INTERFACE METHODS ------------------------


// --------------------- Interface SimpleCallback ---------------------

    @Override
    public void onComplete() {
        LogUtil2.debug("", "===再次刷新");
        fragment.loadData();
    }
}
