/*
 * Maps the detail list's pull gestures to paging: pulling down reloads page one with the current
 * filter, and pulling up requests the next page.
 */
package com.selvifen.wallet.new_version;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class DetailRefreshListener implements OnRefreshListener2 < ListView > {

    final DetailOfAccountActivity activity;

    DetailRefreshListener(DetailOfAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase < ListView > refreshView) {
        activity.loadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase < ListView > refreshView) {
        activity.loadNextPage();
    }
}
