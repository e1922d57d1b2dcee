/*
 * Event carrying a Bundle given at construction and returned unchanged by getBundle.
 */
package com.selvifen.tipevent;

import android.os.Bundle;

public class DriverOrderPushEvent {
    private Bundle bundle;

    public DriverOrderPushEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
