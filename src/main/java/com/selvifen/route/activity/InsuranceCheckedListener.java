/*
 * Copies the compound button's checked state into the insurance activity's agreementAccepted flag,
 * so the flag follows every toggle.
 */
package com.selvifen.route.activity;

import android.widget.CompoundButton;

class InsuranceCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final InsuranceActivity activity;

    InsuranceCheckedListener(InsuranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agreementAccepted = isChecked;
    }
}
