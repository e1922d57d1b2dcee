package com.selvifen.user.activity;

import android.view.View;

class UserInfoScrollListener implements com.handmark.pulltorefresh.library.ac
{
    final UserInfoActivity activity;
    
    UserInfoScrollListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void a(int arg0) {
        if (arg0 - activity.headerBottom >= activity.headerBottom) {
            if (activity.passengerContainer.getParent() == activity.driverContainer) {
                return;
            }
            activity.friendContainer.removeView(activity.passengerContainer);
            activity.driverContainer.addView(activity.passengerContainer);
            activity.dividerView.setVisibility(View.GONE);
        } else {
            if (activity.passengerContainer.getParent() == activity.friendContainer) {
                return;
            }
            activity.driverContainer.removeView(activity.passengerContainer);
            activity.friendContainer.addView(activity.passengerContainer);
            activity.dividerView.setVisibility(View.VISIBLE);
        }
    }
}
