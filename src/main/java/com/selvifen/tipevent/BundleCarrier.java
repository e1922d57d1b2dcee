package com.selvifen.tipevent;

import android.os.Bundle;

public class BundleCarrier {
    private Bundle bundle;

    public BundleCarrier(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
