package com.selvifen.friend;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

class FriendRefreshListener implements m_2 {
    final NewCarpoolFriendActivity activity;

    FriendRefreshListener(NewCarpoolFriendActivity context) {
        this.activity = context;
    }

    @Override
    public void a(PullToRefreshBase pullToRefreshBase) {
        this.activity.loadFriends();
    }

    @Override
    public void b(PullToRefreshBase pullToRefreshBase) {
    }
}
