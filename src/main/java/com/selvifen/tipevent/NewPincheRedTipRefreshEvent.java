/*
 * A DriverManageRefreshEvent that is also a NewPincheRedTipEvent; DriverAcceptPincheActivity
 * compares its getBundle result with the user id.
 */
package com.selvifen.tipevent;

import android.os.Bundle;

import com.selvifen.event.DriverManageRefreshEvent;
import com.selvifen.event.NewPincheRedTipEvent;

public class NewPincheRedTipRefreshEvent extends DriverManageRefreshEvent implements NewPincheRedTipEvent {
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }
}
