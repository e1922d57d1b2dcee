package com.selvifen.wallet.new_version;

import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DetailScrollListener implements AbsListView.OnScrollListener {

    final DetailOfAccountActivity activity;

    DetailScrollListener(DetailOfAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // nothing to do
    }

    /**
     * The mode is re-evaluated on every scroll callback, so it follows the list as pages are
     * cleared or appended.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // pulling up for more is only offered once at least a full page is listed
        if (totalItemCount < 10) {
            // The threshold 10 equals the page size DetailOfAccountActivity passes to
            // getMoneyDetailsV2.
            activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            activity.refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
