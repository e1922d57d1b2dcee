/*
 * Handler callback that asks the current selectedFragment to load its data whenever any message
 * arrives, whatever msg.what is. It returns false in both branches, so the Handler's own
 * handleMessage still runs afterwards.
 */
package com.selvifen.route.activity;

import android.os.Handler;
import android.os.Message;

import com.selvifen.fragment.BaseFragment;

class ManagePassengerMessageCallback implements Handler.Callback {

        final ManagePassengerPincheActivity activity;

        ManagePassengerMessageCallback(ManagePassengerPincheActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean handleMessage(Message msg) {
            BaseFragment selectedFragment = activity.selectedFragment;
            if (selectedFragment != null) {
                selectedFragment.loadData();
                return false;
            } else {
                return false;
            }
        }

    }
