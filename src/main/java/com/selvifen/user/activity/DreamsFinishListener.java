/*
 * Finish action for the dreams screen that closes the activity when it runs.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class DreamsFinishListener implements FinishAction
{
    final DreamsActivity activity;
    
    DreamsFinishListener(DreamsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void execute()
    {
        activity.finish();
    }
}
