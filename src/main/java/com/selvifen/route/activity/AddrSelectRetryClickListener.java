/*
 * Retry button handler: hides the confirm button, then asks the activity to run its search again
 * through retrySearch.
 */
package com.selvifen.route.activity;

import android.view.View;

class AddrSelectRetryClickListener implements View.OnClickListener {

        final AddrSelectActivity activity;

        AddrSelectRetryClickListener(AddrSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.confirmButton.setVisibility(View.GONE);
            activity.retrySearch();
        }

    }
