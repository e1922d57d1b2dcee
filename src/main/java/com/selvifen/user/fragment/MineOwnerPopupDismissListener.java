/*
 * Click listener that closes the owner fragment's popup window. popupWindow must be non-null when
 * the click arrives.
 */
package com.selvifen.user.fragment;

import android.view.View;

class MineOwnerPopupDismissListener implements View.OnClickListener {
    MineOwnerPopupDismissListener(MineOwnerFragment mineOwnerFragment) {
        this.owner = mineOwnerFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.popupWindow.dismiss();
    }

    final MineOwnerFragment owner;
}
