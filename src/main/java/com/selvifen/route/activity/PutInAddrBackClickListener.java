/*
 * Back button handler that finishes the address-input activity and sets no result itself.
 */
package com.selvifen.route.activity;

import android.view.View;

class PutInAddrBackClickListener implements View.OnClickListener {

        final PutInAddrActivity activity;

        PutInAddrBackClickListener(PutInAddrActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }

    }
