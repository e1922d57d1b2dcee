/*
 * Opens a full-size picture dialog for the car photo of the user given at construction.
 */
package com.selvifen.user.activity;

import android.view.View;

import com.selvifen.model.PersonInfo;
import com.selvifen.util.AppUtils2;

class UserInfoCarPicClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;
    
    final PersonInfo info;
    
    UserInfoCarPicClickListener(UserInfoActivity activity, PersonInfo info)
    {
        this.activity = activity;
        this.info = info;
    }
    
    @Override
    public void onClick(View v)
    {
        // The picture comes from the info captured when the listener was made, not from the
        // activity's current person info.
        AppUtils2.showLookBigPicDialog(activity.getSupportFragmentManager(),
                info.getU_car_pic());
    }
}
