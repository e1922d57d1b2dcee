/*
 * Finish action that closes the ImpressionLabelActivity it was built with each time execute runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class ImpressionFinishListener implements FinishAction
{
    final ImpressionLabelActivity activity;

    ImpressionFinishListener(ImpressionLabelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}
