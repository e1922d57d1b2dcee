/*
 * Click listener that dismisses the popup window of OwnerVerifyActivity. The activity itself stays
 * open.
 */
package com.selvifen.user.activity;

import android.view.View;

class OwnerVerifyDismissListener implements View.OnClickListener {
    final OwnerVerifyActivity activity;

    OwnerVerifyDismissListener(OwnerVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.popupWindow.dismiss();
    }
}
