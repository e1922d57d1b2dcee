/*
 * Pull-to-refresh listener for the user-info scroll view: pulling down reloads the first page and
 * pulling up loads the next one, both through the activity.
 */
package com.selvifen.user.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TopFloatScrollView;

class UserInfoRefreshListener
        implements
        PullToRefreshBase.OnRefreshListener2<TopFloatScrollView>
{
    final UserInfoActivity activity;
    
    UserInfoRefreshListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<TopFloatScrollView> refreshView)
    {
        activity.loadFirstPage();
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<TopFloatScrollView> refreshView)
    {
        // Pull-up only fires while the view's mode allows pulling from the end.
        activity.loadNextPage();
    }
}
