/*
 * Pull-to-refresh listener for the friend request list. Pulling down reloads from the server
 * through loadFriends, and FriendListCallback ends the refresh when the reply arrives; pulling up
 * does nothing.
 */
package com.selvifen.friend;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class FriendRefreshListener implements OnRefreshListener2 {
    final NewCarpoolFriendActivity activity;

    FriendRefreshListener(NewCarpoolFriendActivity context) {
        this.activity = context;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.activity.loadFriends();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
    }
}
