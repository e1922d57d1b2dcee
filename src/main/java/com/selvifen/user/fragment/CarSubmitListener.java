/*
 * Forwards a confirm action to the one-car fragment's submitCarInfo, so the submit logic stays in
 * the fragment.
 */
package com.selvifen.user.fragment;

import com.selvifen.view.ActionCallback;

class CarSubmitListener implements ActionCallback {
    CarSubmitListener(MineOneCarFragment mineOneCarFragment) {
        this.owner = mineOneCarFragment;
    }

    @Override
    public void invoke() {
        this.owner.submitCarInfo();
    }

    final MineOneCarFragment owner;
}
