package com.selvifen.tipevent;

import android.os.Bundle;

public class NamedBundleCarrier {
    private Bundle bundle;

    public NamedBundleCarrier(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
