/*
 * A PassengerManageRefreshEvent carrying a Bundle that is supplied to its constructor and returned
 * by getBundle.
 */
package com.selvifen.tipevent;

import android.os.Bundle;

import com.selvifen.event.PassengerManageRefreshEvent;

public class PassengerRefreshBundleEvent extends PassengerManageRefreshEvent {
    private Bundle bundle;

    public PassengerRefreshBundleEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
