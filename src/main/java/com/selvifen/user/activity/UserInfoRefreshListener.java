package com.selvifen.user.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TopFloatScrollView;

class UserInfoRefreshListener
        implements
        com.handmark.pulltorefresh.library.m_2<TopFloatScrollView>
{
    final UserInfoActivity activity;
    
    UserInfoRefreshListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void a(PullToRefreshBase<TopFloatScrollView> refreshView)
    {
        activity.loadFirstPage();
    }
    
    @Override
    public void b(PullToRefreshBase<TopFloatScrollView> refreshView)
    {
        activity.loadNextPage();
    }
}
