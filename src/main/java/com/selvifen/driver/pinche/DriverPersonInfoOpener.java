/*
 * When confirmed in a tips dialog, opens PersonInfoActivity at page 1 from the nearby accept
 * screen and finishes that screen.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;

import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.view.TipsActionListener;

/**
 * Opens PersonInfoActivity on page 1 and finishes the host activity.
 */
class DriverPersonInfoOpener implements TipsActionListener {

    final NearbyAcceptPincheActivity activity;

    DriverPersonInfoOpener(NearbyAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void confirm() {
        // The Intent context and the finish both go through getActivity, while startActivity is
        // called on the host object itself.
        Intent i = new Intent(activity.getActivity(), PersonInfoActivity.class);
        i.putExtra("current_page", 1);
        activity.startActivity(i);
        activity.getActivity().finish();
    }

}
