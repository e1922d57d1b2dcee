/*
 * Finish action for the promotion code screen; it closes the screen without setting a result.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class PromotionCodeFinishListener implements FinishAction
{
    final PromotionCodeActivity activity;
    
    PromotionCodeFinishListener(PromotionCodeActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void execute()
    {
        activity.finish();
    }
}
