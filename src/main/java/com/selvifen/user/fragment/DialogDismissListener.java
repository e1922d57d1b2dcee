/*
 * Closes the photo popup of MineCarInfoFragment when the bound view is clicked.
 */
package com.selvifen.user.fragment;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
// ------------------------------ FIELDS ------------------------------

    final MineCarInfoFragment fragment;

    DialogDismissListener(MineCarInfoFragment fragment) {
        this.fragment = fragment;
    }

// ------------------------ INTERFACE METHODS ------------------------


// --------------------- Interface View.OnClickListener ---------------------

    @Override
    public void onClick(View v) {
        fragment.photoPopup.dismiss();
    }
}
