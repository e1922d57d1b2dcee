/*
 * Event holding a Bundle supplied to its constructor and returned unchanged by getBundle.
 */
package com.selvifen.tipevent;

import android.os.Bundle;

public class PassengerOrderPushEvent {
    private Bundle bundle;

    public PassengerOrderPushEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
