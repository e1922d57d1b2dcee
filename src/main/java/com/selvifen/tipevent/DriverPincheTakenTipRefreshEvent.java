/*
 * Is both a DriverManageRefreshEvent and a PincheAlreadyTakenRedTipEvent, and exposes a Bundle
 * through getBundle.
 */
package com.selvifen.tipevent;

import android.os.Bundle;

import com.selvifen.event.DriverManageRefreshEvent;
import com.selvifen.event.PincheAlreadyTakenRedTipEvent;

public class DriverPincheTakenTipRefreshEvent extends DriverManageRefreshEvent implements PincheAlreadyTakenRedTipEvent{
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

}
