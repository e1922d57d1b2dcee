/*
 * Moves the passenger container between two parents as the page scrolls. Once scrolled far enough
 * it docks under the driver container and the divider is hidden. Otherwise it returns to the
 * friend container and the divider shows again.
 */
package com.selvifen.user.activity;

import android.view.View;

class UserInfoScrollListener implements com.handmark.pulltorefresh.library.OnScrollChangedListener
{
    final UserInfoActivity activity;
    
    UserInfoScrollListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onScrollChanged(int scrollY) {
        // The docking threshold is twice headerBottom, so with headerBottom 300 the container
        // docks at scrollY 600 or more.
        if (scrollY - activity.headerBottom >= activity.headerBottom) {
            // Returning early when the view is already in the target parent avoids redoing the
            // move on every scroll tick.
            if (activity.passengerContainer.getParent() == activity.driverContainer) {
                return;
            }
            // The view is removed from its current parent before it is added, because a view can
            // have only one parent.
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
