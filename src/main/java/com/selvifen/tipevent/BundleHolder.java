/*
 * Wraps a single Bundle field and exposes it read-only through getBundle.
 */
package com.selvifen.tipevent;

import android.os.Bundle;

public class BundleHolder {
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }
}
