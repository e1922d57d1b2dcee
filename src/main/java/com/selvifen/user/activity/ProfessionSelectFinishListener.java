/*
 * Finish action for the profession picker; closing this way sets no result, so the caller receives
 * no profession data.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class ProfessionSelectFinishListener implements FinishAction
{
    final ProfessionSelectActivity activity;
    
    ProfessionSelectFinishListener(ProfessionSelectActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void execute()
    {
        activity.finish();
    }
}
