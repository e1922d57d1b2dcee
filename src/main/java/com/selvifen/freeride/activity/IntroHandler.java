/*
 * Handler that opens FreeRideIntroActivity without a transition animation when it receives message
 * 0; every other message code is ignored.
 */
package com.selvifen.freeride.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class IntroHandler extends Handler {
    final FreeRideActivity activity;

    IntroHandler(FreeRideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
        case 0:
            Intent intent = new Intent(activity, FreeRideIntroActivity.class);
            // setFlags replaces any existing flags, leaving only the no-animation flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            break;

        }
    }
}
