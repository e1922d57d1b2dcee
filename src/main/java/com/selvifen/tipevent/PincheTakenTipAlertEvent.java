/*
 * Implements PincheAlreadyTakenRedTipEvent and exposes a Bundle through getBundle; it declares no
 * constructor that takes one.
 */
package com.selvifen.tipevent;

import android.os.Bundle;

import com.selvifen.event.PincheAlreadyTakenRedTipEvent;

public class PincheTakenTipAlertEvent implements PincheAlreadyTakenRedTipEvent {
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }
}
