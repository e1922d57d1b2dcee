/*
 * Click listener that closes the avatar popup held by the add-base-info activity; it only
 * dismisses the popup and changes no profile data.
 */
package com.selvifen.user.activity;

import android.view.View;

class AddBaseInfoDismissListener implements View.OnClickListener
{
    final AddBaseInfoActivity activity;
    
    AddBaseInfoDismissListener(AddBaseInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.avatarPopup.dismiss();
    }
}
