/*
 * A DriverManageRefreshEvent subtype that also exposes a Bundle through getBundle.
 */
package com.selvifen.tipevent;

import android.os.Bundle;

import com.selvifen.event.DriverManageRefreshEvent;

public class DriverRefreshBundleEvent extends DriverManageRefreshEvent {
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }
}
