package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

class EvaluateResultRefreshListener implements ClickAction
{
    final EvaluateResultInDriverActivity activity;

    EvaluateResultRefreshListener(EvaluateResultInDriverActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform()
    {
        activity.openAllEvaluations();
    }
}
