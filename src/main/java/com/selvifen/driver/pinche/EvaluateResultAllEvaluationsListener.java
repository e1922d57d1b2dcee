/*
 * Click action that delegates to openAllEvaluations on the EvaluateResultInDriverActivity passed
 * in at construction, holding no state of its own.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

class EvaluateResultAllEvaluationsListener implements ClickAction
{
    final EvaluateResultInDriverActivity activity;

    EvaluateResultAllEvaluationsListener(EvaluateResultInDriverActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform()
    {
        activity.openAllEvaluations();
    }
}
