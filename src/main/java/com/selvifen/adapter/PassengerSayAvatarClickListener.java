/*
 * On tap, passes the passenger avatar path of one say entry to the DriverSayAdapter's big-picture
 * listener; with no listener set the tap does nothing.
 */
package com.selvifen.adapter;

import android.view.View;

import com.selvifen.model.DriverAndPassengerSayInfo;

class PassengerSayAvatarClickListener implements View.OnClickListener {

    final DriverSayAdapter adapter;
    final DriverAndPassengerSayInfo info;

    PassengerSayAvatarClickListener(DriverSayAdapter adapter, DriverAndPassengerSayInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if(adapter.iLookBigPicListener != null) {
            String path = info.getU_p_avatar();
            adapter.iLookBigPicListener.onResult(path);
        }
    }
}
