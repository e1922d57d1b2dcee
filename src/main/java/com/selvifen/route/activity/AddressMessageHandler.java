/*
 * Handler that acts only while the activity's cityChanged flag is set: it fills the start place,
 * start city and end city views from the Address in the message, stores a copy as startAddress and
 * gives endAddress the same city.
 */
package com.selvifen.route.activity;

import android.os.Handler;
import android.os.Message;

import com.selvifen.model.Address;

class AddressMessageHandler extends Handler {

    final DriverReleaseRouteActivity activity;

    AddressMessageHandler(DriverReleaseRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.cityChanged) {
            // msg.obj must be an Address here; any other type throws ClassCastException.
            Address newStartAddress = (Address) msg.obj;
            activity.startPlaceView.setText(newStartAddress.getAddress());
            activity.startCityView.setText(newStartAddress.getCity());
            activity.endCityView.setText(newStartAddress.getCity());
            activity.startAddress = Address.copy(newStartAddress);
            activity.endAddress.setCity(newStartAddress.getCity());
        }
    }
}
