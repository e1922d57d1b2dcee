/*
 * Finish action for the interest screen that closes the activity when it runs.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class InterestFinishListener implements FinishAction
{
    final InterestActivity activity;
    
    InterestFinishListener(InterestActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void execute()
    {
        activity.finish();
    }
}
