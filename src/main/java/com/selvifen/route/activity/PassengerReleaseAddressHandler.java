/*
 * Fills in the start address when a located Address arrives as msg.obj, but only while
 * awaitingAddress is set. It shows the address and its city, uses that city for both the start and
 * end city labels, stores a copy as startAddress and sets the same city on endAddress, which must
 * already exist.
 */
package com.selvifen.route.activity;

import android.os.Handler;
import android.os.Message;

import com.selvifen.model.Address;

class PassengerReleaseAddressHandler extends Handler {

        final PassengerReleaseRouteActivity activity;

        PassengerReleaseAddressHandler(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity.awaitingAddress) {
                Address address = (Address) msg.obj;
                activity.startAddressText.setText(address.getAddress());
                activity.startCityText.setText(address.getCity());
                activity.endCityText.setText(address.getCity());
                activity.startAddress = Address.copy(address);
                activity.endAddress.setCity(address.getCity());
            }
        }

    }
