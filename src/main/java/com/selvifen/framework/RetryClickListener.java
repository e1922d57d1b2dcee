/*
 * Retry button handler: from an error or empty state it first returns the page to loading, then
 * always asks the page to reload.
 */
package com.selvifen.framework;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final LoadingPage page;
    RetryClickListener(LoadingPage loadingPage) {
        page = loadingPage;
    }

    @Override
    public void onClick(View v) {
        if (page.isErrorOrEmpty()) {
            page.resetStatus();
        }
        page.reloadData();
    }
}
