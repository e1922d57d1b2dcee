package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

class DriverStatusRefreshListener implements ClickAction
{
    final DriverStatusListToActivity activity;

    DriverStatusRefreshListener(DriverStatusListToActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform()
    {
        activity.openCancelAfterPayed();
    }
}
