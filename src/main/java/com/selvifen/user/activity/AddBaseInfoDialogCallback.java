/*
 * Listener for the tips dialog on the add-base-info screen; its confirm action does nothing,
 * though it keeps a reference to the activity.
 */
package com.selvifen.user.activity;

import com.selvifen.view.TipsActionListener;

class AddBaseInfoDialogCallback implements TipsActionListener
{
    final AddBaseInfoActivity activity;
    
    AddBaseInfoDialogCallback(AddBaseInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void confirm()
    {
    }
}
